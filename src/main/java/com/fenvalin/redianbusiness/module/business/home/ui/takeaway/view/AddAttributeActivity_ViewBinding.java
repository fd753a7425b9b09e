/*
 * Binds AddAttributeActivity's views and clicks: the constructor looks up the recycler view and
 * both text buttons in the source view, stores them in the activity's fields and routes clicks on
 * the two buttons to onViewClicked through debouncing listeners. Unbind reverses this by nulling
 * the fields and removing the listeners, and it may run only once, since a second call throws
 * IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class AddAttributeActivity_ViewBinding implements Unbinder {
  private AddAttributeActivity target;

  private View view2131494232;

  private View view2131494731;

  @UiThread
  public AddAttributeActivity_ViewBinding(AddAttributeActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttributeActivity_ViewBinding(final AddAttributeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attr, "field 'tvAddAttr' and method 'onViewClicked'");
    target.tvAddAttr = Utils.castView(view, R.id.tv_add_attr, "field 'tvAddAttr'", TextView.class);
    // Kept so unbind can detach this click listener.
    view2131494232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_temp, "field 'tvUseTemp' and method 'onViewClicked'");
    target.tvUseTemp = Utils.castView(view, R.id.tv_use_temp, "field 'tvUseTemp'", TextView.class);
    view2131494731 = view;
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
    AddAttributeActivity target = this.target;
    // Target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvAddAttr = null;
    target.tvUseTemp = null;

    view2131494232.setOnClickListener(null);
    view2131494232 = null;
    view2131494731.setOnClickListener(null);
    view2131494731 = null;
  }
}
