/*
 * Attaches click listeners to the help screen's register, authorization and intro views, each
 * calling HelpActivity.onViewClicked with the clicked view. The views are not copied into activity
 * fields; they are kept here only so unbind can detach their listeners. The single-argument
 * constructor searches the activity's decor view, so the layout must be set first.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131494685;

  private View view2131494250;

  private View view2131494510;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and its message names the click
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131494685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    view2131494250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro, "method 'onViewClicked'");
    view2131494510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131494685.setOnClickListener(null);
    view2131494685 = null;
    view2131494250.setOnClickListener(null);
    view2131494250 = null;
    view2131494510.setOnClickListener(null);
    view2131494510 = null;
  }
}
