/*
 * Binds a FinanceAnalyseActivity's views by id. The period and date labels become fields and both
 * send clicks to the activity's onClick, while the total label, compare switch, ranking list and
 * the two chart frames are only stored. The two clickable views are also kept here so that unbind
 * can remove their listeners after nulling the activity's fields. Build it only after the layout
 * is set, and unbind only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class FinanceAnalyseActivity_ViewBinding implements Unbinder {
  private FinanceAnalyseActivity target;

  private View tvMonthView;
  private View tvDateView;

  @UiThread
  public FinanceAnalyseActivity_ViewBinding(FinanceAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceAnalyseActivity_ViewBinding(final FinanceAnalyseActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view produces a readable error
    // from the lookup.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onClick'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    // Both labels share one onClick, which tells them apart by view id. The debouncing listener
    // ignores repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views only become fields; the activity attaches its own listeners, such as the
    // switch's, later.
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compare, "field 'mSwitch'", Switch.class);
    target.mRvRankingList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'mRvRankingList'", RecyclerView.class);
    target.mFlPiechart = Utils.findRequiredViewAsType(source, R.id.fl_piechart, "field 'mFlPiechart'", FrameLayout.class);
    target.mFlSplinechart = Utils.findRequiredViewAsType(source, R.id.fl_splinechart, "field 'mFlSplinechart'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceAnalyseActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth = null;
    target.mTvDate = null;
    target.mTvTotalIncome = null;
    target.mSwitch = null;
    target.mRvRankingList = null;
    target.mFlPiechart = null;
    target.mFlSplinechart = null;

    // Removing the listeners drops the views' references to the activity, whose fields are already
    // null by this point.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
