/*
 * Binding for ApplyOpenStoreActivity: the constructor looks up two required TextViews under the
 * given root and stores them in the activity's fields, and unbind clears them so the views can be
 * released.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Binds tv_apply_open and tv_reason. The activity sets the click listener itself, so nothing is
 * wired here.
 */
public class ApplyOpenStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which the check there relies on.
   */
  private ApplyOpenStoreActivity target;

  @UiThread
  public ApplyOpenStoreActivity_ViewBinding(ApplyOpenStoreActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOpenStoreActivity_ViewBinding(ApplyOpenStoreActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has
    // another type.
    target.tvApplyOpen = Utils.findRequiredViewAsType(source, R.id.tv_apply_open, "field 'tvApplyOpen'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOpenStoreActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyOpen = null;
    target.tvReason = null;
  }
}
