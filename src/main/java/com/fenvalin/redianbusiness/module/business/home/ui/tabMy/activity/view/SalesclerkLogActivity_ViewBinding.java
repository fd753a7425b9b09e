/*
 * Connects SalesclerkLogActivity's BindView fields and its onClick method to views found under a
 * root view, and detaches them again in unbind. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onClick. That view is also kept in its own
 * ClickView field so unbind can remove the listener later. Utils.findRequiredView and
 * findRequiredViewAsType fail when an id is missing, instead of leaving a null field; the quoted
 * strings name the field or method in that failure message.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class SalesclerkLogActivity_ViewBinding implements Unbinder {
  private SalesclerkLogActivity target;

  private View tvDateClickView;
  private View ivNextClickView;
  private View ivPreClickView;
  private View spaceClickView;
  private View ivBackClickView;

  @UiThread
  public SalesclerkLogActivity_ViewBinding(SalesclerkLogActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesclerkLogActivity_ViewBinding(final SalesclerkLogActivity target, View source) {
    this.target = target;

    View view;
    // tv_date is both a field and a click target, so it is looked up once, cast for mTvDate, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onClick'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    ivPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // space is stored as a plain View because the activity only needs its click, which hides the
    // calendar overlay.
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onClick'");
    target.space = view;
    spaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCalendarLayout = Utils.findRequiredView(source, R.id.view_calendarLayout, "field 'viewCalendarLayout'");
    // iv_back has no field; it is looked up only to attach the click that finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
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
    SalesclerkLogActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mRefresh = null;
    target.mRecycleView = null;
    target.calendarView = null;
    target.tvMonthDay = null;
    target.ivNext = null;
    target.ivPre = null;
    target.space = null;
    target.viewCalendarLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
    ivPreClickView.setOnClickListener(null);
    ivPreClickView = null;
    spaceClickView.setOnClickListener(null);
    spaceClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
