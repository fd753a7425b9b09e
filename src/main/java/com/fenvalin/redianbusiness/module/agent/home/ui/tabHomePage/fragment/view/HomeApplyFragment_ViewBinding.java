/*
 * Binds HomeApplyFragment's five view fields from an inflated layout and sends clicks on
 * tv_operate and rl_refuse to its onClick. The constructor finds each view by id and fails if one
 * is missing or has the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears the fragment's fields and listeners, and a second call throws.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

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

public class HomeApplyFragment_ViewBinding implements Unbinder {
  private HomeApplyFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvOperateView;
  private View rlRefuseView;

  @UiThread
  public HomeApplyFragment_ViewBinding(final HomeApplyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    tvOperateView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after another,
    // which keeps a double tap from opening two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'mTvCheckTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refuse, "field 'mRlRefuse' and method 'onClick'");
    target.mRlRefuse = Utils.castView(view, R.id.rl_refuse, "field 'mRlRefuse'", RelativeLayout.class);
    rlRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeApplyFragment target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperate = null;
    target.mTvCheckTips = null;
    target.mRlRefuse = null;
    target.mIvArrow = null;
    target.mTvRefuseReason = null;

    // Removing the listeners drops their references to the fragment, which is held through the
    // final target captured by the anonymous classes.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    rlRefuseView.setOnClickListener(null);
    rlRefuseView = null;
  }
}
