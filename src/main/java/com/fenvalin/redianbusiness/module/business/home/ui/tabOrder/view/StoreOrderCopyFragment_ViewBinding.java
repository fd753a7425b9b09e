/*
 * Binds the views of a StoreOrderCopyFragment layout into that fragment's fields and wires four of
 * them to its onViewClicked handler. The constructor looks each id up in the source view and casts
 * it to the field's type. For the clickable views it also installs a Butter Knife debouncing
 * listener and keeps the view in a field of this binder. unbind then nulls the fragment's fields
 * and detaches those listeners; it can run only once per binder, since the target field doubles as
 * the bound flag.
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

public class StoreOrderCopyFragment_ViewBinding implements Unbinder {
  private StoreOrderCopyFragment target;

  /**
   * Held only so unbind can remove the click listener; ivNextView, ivPreView and spaceView follow
   * the same pattern.
   */
  private View tvSelectDataView;

  private View ivNextView;

  private View ivPreView;

  private View spaceView;

  @UiThread
  public StoreOrderCopyFragment_ViewBinding(final StoreOrderCopyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message, so the layout must contain every bound id.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_store_order, "field 'mRvOrder'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectData, "field 'tvSelectData' and method 'onViewClicked'");
    target.tvSelectData = Utils.castView(view, R.id.tvSelectData, "field 'tvSelectData'", TextView.class);
    tvSelectDataView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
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
    // No cast here: the space field is a plain View, so any view type with this id is accepted.
    target.space = view;
    spaceView = view;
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
    StoreOrderCopyFragment target = this.target;
    // A null target marks an already unbound binder, so a second unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRefresh = null;
    target.mRvOrder = null;
    target.calendarView = null;
    target.tvSelectData = null;
    target.tvMonthDay = null;
    target.ivNext = null;
    target.ivPre = null;
    target.space = null;
    target.viewCalendarLayout = null;

    // Detaching the listeners releases the fragment that each anonymous listener holds through the
    // captured target parameter.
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
