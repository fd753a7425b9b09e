/*
 * Connects an OrderFragment to its inflated layout. The constructor looks up each required view in
 * source, casts it to the field's type, stores it on the target, and attaches debounced click
 * listeners that call the fragment's handlers. A click on tvSelectData reaches the no-argument
 * onViewClicked, while iv_next, iv_pre and space reach onViewClicked(View). unbind undoes all of
 * this once, and a second call throws.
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

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private OrderFragment target;

  /**
   * The four view fields hold the clickable views so unbind can detach their listeners after the
   * target's own fields are nulled.
   */
  private View view2131494205;

  private View view2131493320;

  private View view2131494102;

  private View view2131493333;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvSelectData, "field 'tvSelectData' and method 'onViewClicked'");
    target.tvSelectData = Utils.castView(view, R.id.tvSelectData, "field 'tvSelectData'", TextView.class);
    view2131494205 = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so one tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131493320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    view2131493333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    // space is stored as a plain View, so it needs no cast.
    target.space = view;
    view2131494102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCalendarLayout = Utils.findRequiredView(source, R.id.view_calendarLayout, "field 'viewCalendarLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Stops a second unbind, which would otherwise hit the listener fields already set to null.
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

    // Listeners are removed through the saved references because the target's fields were cleared
    // just above.
    view2131494205.setOnClickListener(null);
    view2131494205 = null;
    view2131493320.setOnClickListener(null);
    view2131493320 = null;
    view2131494102.setOnClickListener(null);
    view2131494102 = null;
    view2131493333.setOnClickListener(null);
    view2131493333 = null;
  }
}
