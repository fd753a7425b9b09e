/*
 * Attaches click handling for the store home screen. Seven views are found in the source
 * hierarchy, and each gets a debouncing listener that calls the activity's onClick(View), which
 * tells them apart by id. No fields on the activity are set. unbind removes all seven listeners
 * and throws if called a second time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CateringHomeActivity_ViewBinding implements Unbinder {
  private CateringHomeActivity target;

  /**
   * References to the clicked views, held only so unbind can detach their listeners.
   */
  private View tvGoodsView;
  private View tvAppraiseView;
  private View tvDataView;
  private View rlActivityView;
  private View rlStoreDecorateView;
  private View rlOrderSettingView;
  private View rlDeliveryInfoView;

  @UiThread
  public CateringHomeActivity_ViewBinding(CateringHomeActivity target) {
    // When only the activity is given, lookups search its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateringHomeActivity_ViewBinding(final CateringHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes binding fail at once, so the layout must contain all seven views.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, since onClick needs its id to choose a branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraise, "method 'onClick'");
    tvAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'onClick'");
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "method 'onClick'");
    rlActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_decorate, "method 'onClick'");
    rlStoreDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_setting, "method 'onClick'");
    rlOrderSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery_info, "method 'onClick'");
    rlDeliveryInfoView = view;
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
    CateringHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvAppraiseView.setOnClickListener(null);
    tvAppraiseView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    rlActivityView.setOnClickListener(null);
    rlActivityView = null;
    rlStoreDecorateView.setOnClickListener(null);
    rlStoreDecorateView = null;
    rlOrderSettingView.setOnClickListener(null);
    rlOrderSettingView = null;
    rlDeliveryInfoView.setOnClickListener(null);
    rlDeliveryInfoView = null;
  }
}
