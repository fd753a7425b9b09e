/*
 * Connects the views of a ViewDetailsActivity layout to the activity's fields and sends clicks on
 * five of those views to the activity's one onViewClicked handler. The constructor finds each view
 * by id under the source view, casts it and stores it on the target. It also keeps its own
 * references to the clickable views, so that unbind can later detach their listeners. After
 * construction, unbind may be called once; a second call throws IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class ViewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private ViewDetailsActivity target;

  /**
   * These references are kept apart from the target's fields because tv_confirm has no field on
   * the target, and unbind needs every clicked view to remove its listener.
   */
  private View tvPhoneView;
  private View tvCheckRebateView;
  private View tvChangeRateView;
  private View tvPusherNameView;
  private View tvConfirmView;

  @UiThread
  public ViewDetailsActivity_ViewBinding(ViewDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise a required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDetailsActivity_ViewBinding(final ViewDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, quoting the given description, if the id is missing from the
    // layout or the view is not a TextView.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // One lookup feeds both the field cast below and the click listener, so the view is found only
    // once.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // A debouncing listener ignores a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share this handler, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvBindDate = Utils.findRequiredViewAsType(source, R.id.tv_bind_date, "field 'tvBindDate'", TextView.class);
    target.tvActivationDate = Utils.findRequiredViewAsType(source, R.id.tv_activation_date, "field 'tvActivationDate'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_rebate, "field 'tvCheckRebate' and method 'onViewClicked'");
    target.tvCheckRebate = Utils.castView(view, R.id.tv_check_rebate, "field 'tvCheckRebate'", TextView.class);
    tvCheckRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartTabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPickQrCode = Utils.findRequiredViewAsType(source, R.id.iv_pick_qr_code, "field 'ivPickQrCode'", ImageView.class);
    target.ivFreeze = Utils.findRequiredViewAsType(source, R.id.iv_freeze, "field 'ivFreeze'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_rate, "field 'mTvChangeRate' and method 'onViewClicked'");
    target.mTvChangeRate = Utils.castView(view, R.id.tv_change_rate, "field 'mTvChangeRate'", TextView.class);
    tvChangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pusher_name, "field 'mTvPusherName' and method 'onViewClicked'");
    target.mTvPusherName = Utils.castView(view, R.id.tv_pusher_name, "field 'mTvPusherName'", TextView.class);
    tvPusherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_confirm is bound only for its click, so this local reference is the only one that keeps
    // it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDetailsActivity target = this.target;
    // Stops a second unbind, which would otherwise meet the null view references cleared below and
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a call that fails part way marks the
    // bindings as gone.
    this.target = null;

    // Nulling the fields drops the activity's references to views of a hierarchy that may be
    // discarded.
    target.tvShopName = null;
    target.tvPhone = null;
    target.tvBindDate = null;
    target.tvActivationDate = null;
    target.tvSubTitle = null;
    target.tvMake = null;
    target.tvCheckRebate = null;
    target.smartlayout = null;
    target.recyclerview = null;
    target.tvName = null;
    target.ivPickQrCode = null;
    target.ivFreeze = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
    target.mLlEmpty = null;
    target.mTvTips = null;
    target.mTvChangeRate = null;
    target.mTvPusherName = null;

    // Removing each listener breaks the path from the view back to the target that runs through
    // the anonymous listener.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCheckRebateView.setOnClickListener(null);
    tvCheckRebateView = null;
    tvChangeRateView.setOnClickListener(null);
    tvChangeRateView = null;
    tvPusherNameView.setOnClickListener(null);
    tvPusherNameView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
