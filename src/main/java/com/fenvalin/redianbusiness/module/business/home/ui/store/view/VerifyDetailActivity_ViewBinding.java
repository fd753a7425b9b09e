/*
 * Binds VerifyDetailActivity's five view fields from a root view and clears them again in unbind.
 * It registers no listeners, because the activity sets its own in initListener. It must run before
 * the activity touches these fields, and unbind may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class VerifyDetailActivity_ViewBinding implements Unbinder {
  private VerifyDetailActivity target;

  @UiThread
  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // mismatch fails here and not later as a null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRv'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views once bindings are cleared.
    target.mRv = null;
    target.mLlBottom = null;
    target.mTvNum = null;
    target.mTvSure = null;
    target.mTvTips = null;
  }
}
