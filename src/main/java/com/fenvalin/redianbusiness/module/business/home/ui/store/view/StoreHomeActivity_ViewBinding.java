/*
 * Connects StoreHomeActivity's annotated fields and click handler to the views in its layout, and
 * undoes this on unbind. The constructor looks up each required view by id, stores it in the
 * activity's field, and sets debouncing click listeners that call the activity's onClick. unbind
 * clears the target, the fields and the listeners, and may be called only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreHomeActivity_ViewBinding implements Unbinder {
  private StoreHomeActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View rlScanView;
  private View rlStoreDecorateView;
  private View tvGoodsView;

  @UiThread
  public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so
    // the layout must have every bound id.
    target.mLlStoreGoods = Utils.findRequiredViewAsType(source, R.id.ll_store_goods, "field 'mLlStoreGoods'", LinearLayout.class);
    target.mRlMarketingCenter = Utils.findRequiredViewAsType(source, R.id.rl_marketing_center, "field 'mRlMarketingCenter'", RelativeLayout.class);
    View view;
    // rl_scan is both a bound field and a click target, so it is looked up once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onClick'");
    target.mRlScan = Utils.castView(view, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    rlScanView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap opens one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_decorate, "field 'mRlStoreDecorate' and method 'onClick'");
    target.mRlStoreDecorate = Utils.castView(view, R.id.rl_store_decorate, "field 'mRlStoreDecorate'", RelativeLayout.class);
    rlStoreDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // tv_goods has a click handler but no field in the activity, so it is kept only here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
    tvGoodsView = view;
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
    StoreHomeActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once instead of running against
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStoreGoods = null;
    target.mRlMarketingCenter = null;
    target.mRlScan = null;
    target.mRlStoreDecorate = null;
    target.line1 = null;
    target.emptyView = null;

    // Removing the listeners stops the anonymous classes from holding the activity after it is
    // gone.
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlStoreDecorateView.setOnClickListener(null);
    rlStoreDecorateView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
  }
}
