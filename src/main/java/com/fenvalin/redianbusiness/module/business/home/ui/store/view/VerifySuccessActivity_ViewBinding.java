/*
 * Connects both controls of VerifySuccessActivity to its onClick through debouncing listeners. It
 * keeps each view in its own field, so unbind can detach the listener later. No view is stored on
 * the activity itself, and unbind must be called only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  private View view2131494264;

  private View view2131494337;

  @UiThread
  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifySuccessActivity_ViewBinding(final VerifySuccessActivity target, View source) {
    this.target = target;

    View view;
    // If tv_back or tv_continue is missing, this throws, and the description names onClick as the
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131494264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    view2131494337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops each view's reference back to the activity held by the
    // listener.
    view2131494264.setOnClickListener(null);
    view2131494264 = null;
    view2131494337.setOnClickListener(null);
    view2131494337 = null;
  }
}
