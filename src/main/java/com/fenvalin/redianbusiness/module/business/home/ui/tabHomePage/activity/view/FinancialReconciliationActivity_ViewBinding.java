/*
 * Connects the reconciliation screen's fields and click handling to views found by id. The
 * constructor assigns each required view to its field and routes clicks on the income text, the
 * left button and the right text to the activity's onClick. It keeps those three views so that
 * unbind can later detach their listeners and clear every field.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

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

public class FinancialReconciliationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FinancialReconciliationActivity target;

  private View viewTvIncome;

  private View viewBtnLeft1;

  private View viewTvRight1;

  @UiThread
  public FinancialReconciliationActivity_ViewBinding(FinancialReconciliationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialReconciliationActivity_ViewBinding(final FinancialReconciliationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The same view serves both as a field and as a click source, so it is found once and cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'mTvIncome' and method 'onClick'");
    target.mTvIncome = Utils.castView(view, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    viewTvIncome = view;
    // Debounced listener: taps that come in a rapid burst call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_1, "method 'onClick'");
    viewBtnLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'onClick'");
    viewTvRight1 = view;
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
    FinancialReconciliationActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvIncome = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // activity.
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewBtnLeft1.setOnClickListener(null);
    viewBtnLeft1 = null;
    viewTvRight1.setOnClickListener(null);
    viewTvRight1 = null;
  }
}
