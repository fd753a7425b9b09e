/*
 * Wires the views of a ShopDetailActivity into its fields, sends clicks on six of them to the
 * activity's onClick, and undoes both in unbind. The constructor looks up each view under a root
 * and casts it to the field's declared type. For the clickable views it also keeps the view in a
 * field of its own so its listener can be removed later. unbind may run once per instance, and
 * after it the activity holds none of the bound views.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ShopDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the other
   * View fields below.
   */
  private View view2131493579;

  private View view2131493577;

  private View view2131493574;

  private View view2131493576;

  private View view2131493575;

  private View view2131494517;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException, with this field-and-method
    // description, when the id is absent. A layout missing any of these views therefore fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_status_shop_info, "field 'mTvStatusSI' and method 'onClick'");
    target.mTvStatusSI = Utils.castView(view, R.id.tv_status_shop_info, "field 'mTvStatusSI'", TextView.class);
    view2131493579 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap cannot call onClick twice. The anonymous class captures target, which is
    // why unbind clears these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_license_info, "field 'mTvStatusLI' and method 'onClick'");
    target.mTvStatusLI = Utils.castView(view, R.id.tv_status_license_info, "field 'mTvStatusLI'", TextView.class);
    view2131493577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_idcard_info, "field 'mTvStatusII' and method 'onClick'");
    target.mTvStatusII = Utils.castView(view, R.id.tv_status_idcard_info, "field 'mTvStatusII'", TextView.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_sign_rule, "field 'mTvStatusSR' and method 'onClick'");
    target.mTvStatusSR = Utils.castView(view, R.id.tv_status_sign_rule, "field 'mTvStatusSR'", TextView.class);
    view2131493576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_bank_info, "field 'mTvStatusBI' and method 'onClick'");
    target.mTvStatusBI = Utils.castView(view, R.id.tv_status_bank_info, "field 'mTvStatusBI'", TextView.class);
    view2131493575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept in a View
    // field, since there is no listener to remove.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mLlBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'mLlBankInfo'", LinearLayout.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the fields lets the activity outlive its views without keeping them reachable.
    target.mTvStatusSI = null;
    target.mTvStatusLI = null;
    target.mTvStatusII = null;
    target.mTvStatusSR = null;
    target.mTvStatusBI = null;
    target.mRefresh = null;
    target.mLlBankInfo = null;
    target.mTvShopName = null;
    target.mTvBankNum = null;
    target.mTvPhone = null;
    target.mTvTips = null;
    target.mRlOperate = null;
    target.mTvOperate = null;
    target.mIvArrow = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target.
    view2131493579.setOnClickListener(null);
    view2131493579 = null;
    view2131493577.setOnClickListener(null);
    view2131493577 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493576.setOnClickListener(null);
    view2131493576 = null;
    view2131493575.setOnClickListener(null);
    view2131493575 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
  }
}
