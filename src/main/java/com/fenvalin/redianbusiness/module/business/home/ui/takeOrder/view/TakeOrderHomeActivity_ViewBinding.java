/*
 * Connects TakeOrderHomeActivity to its layout by looking up five fields by id and wiring five
 * clickable views to the activity's onClick. Three views serve as both a field and a click source,
 * two are only click sources, and two fields are plain lookups with no listener. Each clickable
 * view is also kept in its own field so unbind can detach it, and unbind may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class TakeOrderHomeActivity_ViewBinding implements Unbinder {
  private TakeOrderHomeActivity target;

  private View view2131494414;

  private View view2131494518;

  private View view2131494328;

  private View view2131493627;

  private View view2131493634;

  @UiThread
  public TakeOrderHomeActivity_ViewBinding(TakeOrderHomeActivity target) {
    // Lookups search the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOrderHomeActivity_ViewBinding(final TakeOrderHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must keep every id listed here.
    target.mLlStoreManager = Utils.findRequiredViewAsType(source, R.id.ll_store_manager, "field 'mLlStoreManager'", LinearLayout.class);
    target.mRlMarketingCenter = Utils.findRequiredViewAsType(source, R.id.rl_marketing_center, "field 'mRlMarketingCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods' and method 'onClick'");
    target.mTvGoods = Utils.castView(view, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    view2131494414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    view2131494518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131494328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no field in the activity, so its view is held only here, where unbind needs it
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_revenue, "method 'onClick'");
    view2131493627 = view;
    // Debouncing drops clicks that arrive while an earlier one is pending, which keeps a quick
    // double tap from starting the revenue screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_decorate, "method 'onClick'");
    view2131493634 = view;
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
    TakeOrderHomeActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStoreManager = null;
    target.mRlMarketingCenter = null;
    target.mTvGoods = null;
    target.mTvOrder = null;
    target.mTvCode = null;

    // Removing the listeners drops the forwarding closures that hold a reference to the activity.
    view2131494414.setOnClickListener(null);
    view2131494414 = null;
    view2131494518.setOnClickListener(null);
    view2131494518 = null;
    view2131494328.setOnClickListener(null);
    view2131494328 = null;
    view2131493627.setOnClickListener(null);
    view2131493627 = null;
    view2131493634.setOnClickListener(null);
    view2131493634 = null;
  }
}
