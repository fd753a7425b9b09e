/*
 * ButterKnife binding for HomeApplyFragment. The constructor fills six view fields and hooks three
 * views to the fragment's single onClick, keeping those three views so unbind can detach their
 * listeners. unbind then nulls both the fragment's fields and its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Binds the views and click handlers of HomeApplyFragment.
 */
public class HomeApplyFragment_ViewBinding implements Unbinder {
  private HomeApplyFragment target;

  /**
   * Held only so that unbind can remove their listeners.
   */
  private View view_tv_operate;
  private View view_rl_refuse;
  private View view_iv_logo;

  @UiThread
  public HomeApplyFragment_ViewBinding(final HomeApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'mTvCheckTips'", TextView.class);
    target.mRlRefuse = Utils.findRequiredViewAsType(source, R.id.rl_refuse, "field 'mRlRefuse'", RelativeLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
    // tv_operate, rl_refuse and iv_logo are looked up again as plain views for click handling. All
    // three route to the same onClick, which tells them apart by id.
    view_tv_operate = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    // DebouncingOnClickListener debounces repeated taps, so a quick double tap calls onClick once
    // instead of starting two pages or uploads.
    view_tv_operate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_rl_refuse = Utils.findRequiredView(source, R.id.rl_refuse, "method 'onClick'");
    view_rl_refuse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_iv_logo = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
    view_iv_logo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeApplyFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvOperate = null;
    target.mTvCheckTips = null;
    target.mRlRefuse = null;
    target.mIvArrow = null;
    target.mTvRefuseReason = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    view_tv_operate.setOnClickListener(null);
    view_tv_operate = null;

    view_rl_refuse.setOnClickListener(null);
    view_rl_refuse = null;

    view_iv_logo.setOnClickListener(null);
    view_iv_logo = null;
  }
}
