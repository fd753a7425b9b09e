/*
 * Connects WithdrawDetailActivity to its layout. The four date views are both fields and click
 * targets. Each is found once, cast to TextView for the field, kept for unbinding and given a
 * listener that forwards to the activity's onClick. The total label, refresh layout and list are
 * plain fields. unbind nulls the fields, removes the four listeners and refuses a second call.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View tvStartDateCopyView;
  private View tvEndDateCopyView;
  private View tvStartDateView;
  private View tvEndDateView;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then throws when the view is
    // not a TextView; the quoted text names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.tv_start_date_copy, "field 'mTvStartDateCopy' and method 'onClick'");
    target.mTvStartDateCopy = Utils.castView(view, R.id.tv_start_date_copy, "field 'mTvStartDateCopy'", TextView.class);
    tvStartDateCopyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date_copy, "field 'mTvEndDateCopy' and method 'onClick'");
    target.mTvEndDateCopy = Utils.castView(view, R.id.tv_end_date_copy, "field 'mTvEndDateCopy'", TextView.class);
    tvEndDateCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so only the typed lookup is needed and no view reference is
    // kept.
    target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than work on fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDateCopy = null;
    target.mTvEndDateCopy = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvTotalSum = null;
    target.mRefresh = null;
    target.mRecycleview = null;

    // Each listener captures the activity, so removing the listeners stops these views from
    // referring to it.
    tvStartDateCopyView.setOnClickListener(null);
    tvStartDateCopyView = null;
    tvEndDateCopyView.setOnClickListener(null);
    tvEndDateCopyView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
  }
}
