/*
 * Binds the views of a StoreOrderFragment layout to the fragment's @BindView fields and sends
 * clicks on the next and previous arrows, the space view and the date label to its onViewClicked
 * method. The constructor runs the lookups in a fixed order; each one throws if its id is missing
 * or has the wrong type. The four clickable views are also kept in this binder's own fields.
 * unbind clears the fragment fields and then removes each listener, and its null check on target
 * lets it run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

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
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class StoreOrderFragment_ViewBinding implements Unbinder {
  private StoreOrderFragment target;

  /**
   * Kept, like the other three view fields below, only so unbind can detach the listener set on
   * it.
   */
  private View ivNextView;

  private View ivPreView;

  private View spaceView;

  private View tvSelectDataView;

  @UiThread
  public StoreOrderFragment_ViewBinding(final StoreOrderFragment target, View source) {
    this.target = target;

    View view;
    // Since lookups run in this order, a missing id stops binding at the first absent view and
    // leaves every later field unset.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_store_order, "field 'mRvOrder'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // Every click goes to the single onViewClicked, which tells the views apart by id; the
    // debouncing wrapper ignores a second click that arrives before the first is handled.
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
    // space is stored uncast as a plain View.
    target.space = view;
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCalendarLayout = Utils.findRequiredView(source, R.id.view_calendarLayout, "field 'viewCalendarLayout'");
    // tvSelectData is bound last here and serves as both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.tvSelectData, "field 'tvSelectData' and method 'onViewClicked'");
    target.tvSelectData = Utils.castView(view, R.id.tvSelectData, "field 'tvSelectData'", TextView.class);
    tvSelectDataView = view;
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
    StoreOrderFragment target = this.target;
    // Once target is null the binder counts as unbound, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRefresh = null;
    target.mRvOrder = null;
    target.calendarView = null;
    target.tvMonthDay = null;
    target.ivNext = null;
    target.ivPre = null;
    target.space = null;
    target.viewCalendarLayout = null;
    target.tvSelectData = null;

    // Clearing the listeners releases the fragment captured by each anonymous listener.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    tvSelectDataView.setOnClickListener(null);
    tvSelectDataView = null;
  }
}
