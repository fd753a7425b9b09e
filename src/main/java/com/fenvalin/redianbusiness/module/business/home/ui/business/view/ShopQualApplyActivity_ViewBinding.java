/*
 * Connects ShopQualApplyActivity to its layout. The constructor looks up four TextViews by id,
 * stores them in the activity's annotated fields and gives each a listener that forwards to
 * target.onClick; unbind clears those fields and listeners. Each instance can be unbound only
 * once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ShopQualApplyActivity_ViewBinding implements Unbinder {
  private ShopQualApplyActivity target;

  /**
   * The four view fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View view2131494666;

  private View view2131494662;

  private View view2131494667;

  private View view2131494517;

  @UiThread
  public ShopQualApplyActivity_ViewBinding(ShopQualApplyActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // before this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQualApplyActivity_ViewBinding(final ShopQualApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and its message names the field and method
    // that needed it; castView on the next line likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_status_shop_info, "field 'mTvStatusShopInfo' and method 'onClick'");
    target.mTvStatusShopInfo = Utils.castView(view, R.id.tv_status_shop_info, "field 'mTvStatusShopInfo'", TextView.class);
    view2131494666 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // clicking, so a quick double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_bank, "field 'mTvStatusBank' and method 'onClick'");
    target.mTvStatusBank = Utils.castView(view, R.id.tv_status_bank, "field 'mTvStatusBank'", TextView.class);
    view2131494662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_shop_type, "field 'mTvStatusShopType' and method 'onClick'");
    target.mTvStatusShopType = Utils.castView(view, R.id.tv_status_shop_type, "field 'mTvStatusShopType'", TextView.class);
    view2131494667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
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
    ShopQualApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw, instead of
    // touching the views twice.
    this.target = null;

    target.mTvStatusShopInfo = null;
    target.mTvStatusBank = null;
    target.mTvStatusShopType = null;
    target.mTvOperate = null;

    view2131494666.setOnClickListener(null);
    view2131494666 = null;
    view2131494662.setOnClickListener(null);
    view2131494662 = null;
    view2131494667.setOnClickListener(null);
    view2131494667 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
  }
}
