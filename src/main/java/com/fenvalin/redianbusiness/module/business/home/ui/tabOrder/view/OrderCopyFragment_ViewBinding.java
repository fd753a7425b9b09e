/*
 * Finds the order fragment's views inside its root view, stores them in the fragment's fields and
 * attaches click listeners. The date label goes to the no-argument onViewClicked, which opens the
 * calendar overlay. The next, previous and space views go to onViewClicked(View), which picks an
 * action by view id. unbind nulls the fields and detaches those four listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;

public class OrderCopyFragment_ViewBinding implements Unbinder {
  private OrderCopyFragment target;

  private View tvSelectDataView;
  private View ivNextView;
  private View ivPreView;
  private View spaceView;

  /**
   * There is only a constructor with a view root, so the caller must pass the fragment's inflated
   * layout.
   */
  @UiThread
  public OrderCopyFragment_ViewBinding(final OrderCopyFragment target, View source) {
    this.target = target;

    View view;
    // The date label's click calls the no-argument onViewClicked, which only shows the calendar
    // overlay.
    view = Utils.findRequiredView(source, R.id.tvSelectData, "field 'tvSelectData' and method 'onViewClicked'");
    target.tvSelectData = Utils.castView(view, R.id.tvSelectData, "field 'tvSelectData'", TextView.class);
    tvSelectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    // The next, previous and space views all call the overloaded onViewClicked(View), whose switch
    // on view id chooses scroll forward, scroll back or hide the overlay.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    target.space = view;
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, so the overlay needs no view field for cleanup.
    target.viewCalendarLayout = Utils.findRequiredView(source, R.id.view_calendarLayout, "field 'viewCalendarLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCopyFragment target = this.target;
    // Throws on a second call, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectData = null;
    target.smartlayout = null;
    target.viewpager = null;
    target.calendarView = null;
    target.tvMonthDay = null;
    target.ivNext = null;
    target.ivPre = null;
    target.space = null;
    target.viewCalendarLayout = null;

    tvSelectDataView.setOnClickListener(null);
    tvSelectDataView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
  }
}
