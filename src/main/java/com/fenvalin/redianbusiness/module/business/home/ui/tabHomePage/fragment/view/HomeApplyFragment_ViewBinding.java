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

public class HomeApplyFragment_ViewBinding implements Unbinder {
  private HomeApplyFragment target;

  private View ivLogoView;
  private View tvOperateView;
  private View rlRefuseView;

  @UiThread
  public HomeApplyFragment_ViewBinding(final HomeApplyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onClick'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    tvOperateView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvOperate = null;
    target.mTvCheckTips = null;
    target.mRlRefuse = null;
    target.mIvArrow = null;
    target.mTvRefuseReason = null;

    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    rlRefuseView.setOnClickListener(null);
    rlRefuseView = null;
  }
}
