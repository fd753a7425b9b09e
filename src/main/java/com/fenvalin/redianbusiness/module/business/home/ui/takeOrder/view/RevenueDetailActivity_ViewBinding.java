/*
 * Connects RevenueDetailActivity to its layout by looking up each annotated field by id and
 * casting it to its declared type. The two date labels also get click listeners that forward to
 * the activity's onClick. Utils.findRequiredView throws an exception naming the field when an id
 * is missing, so the layout must contain every view listed. unbind reverses this work and may run
 * only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class RevenueDetailActivity_ViewBinding implements Unbinder {
  private RevenueDetailActivity target;

  private View view2131494657;

  private View view2131494392;

  @UiThread
  public RevenueDetailActivity_ViewBinding(RevenueDetailActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailActivity_ViewBinding(final RevenueDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    // The clickable view is kept in its own field so unbind can detach the listener after the
    // activity's field is cleared.
    view2131494657 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending,
    // which keeps a quick double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2131494392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRvRevenue = Utils.findRequiredViewAsType(source, R.id.rv_revenue, "field 'mRvRevenue'", RecyclerView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueDetailActivity target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvDate = null;
    target.mTvIncome = null;
    target.mRefresh = null;
    target.mRvRevenue = null;
    target.mLlDetail = null;
    target.mRlEmpty = null;

    // Removing the listeners drops the forwarding closures that hold a reference to the activity.
    view2131494657.setOnClickListener(null);
    view2131494657 = null;
    view2131494392.setOnClickListener(null);
    view2131494392 = null;
  }
}
