/*
 * Connects OrderManageActivity's annotated fields and click handler to views found by id. The
 * constructor fills each field from the source view and gives the next, previous and space views a
 * debouncing listener that calls onViewClicked. unbind undoes all of this and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewIvNext;

  private View viewIvPre;

  private View viewSpace;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method in the quoted text when the id is
    // missing or the view is of the wrong type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mTab'", SmartTabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.viewCalendarLayout = Utils.findRequiredView(source, R.id.view_calendarLayout, "field 'viewCalendarLayout'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onViewClicked'");
    viewIvPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views.
    target.mTab = null;
    target.mRefresh = null;
    target.mRvOrder = null;
    target.viewCalendarLayout = null;
    target.calendarView = null;
    target.tvMonthDay = null;

    // Each listener is removed so the views no longer point back at the activity.
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvPre.setOnClickListener(null);
    viewIvPre = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
  }
}
