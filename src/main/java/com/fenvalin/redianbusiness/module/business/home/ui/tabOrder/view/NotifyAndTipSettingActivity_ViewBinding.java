/*
 * Binds the settings screen's two switches and eight text rows to fields on the activity, and
 * sends every row click to the activity's single onViewClicked handler. Construction does the
 * lookup and listener wiring in one pass over the view tree. unbind reverses it by nulling the
 * activity's fields and detaching each listener. Each instance serves one activity and can be
 * unbound once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class NotifyAndTipSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private NotifyAndTipSettingActivity target;

  /**
   * Each clickable row is also kept here, separately from the activity's own field, so unbind can
   * remove its listener after the activity's references are nulled.
   */
  private View tvNewOrderView;
  private View tvCancelOrderView;
  private View tvReturnOrderView;
  private View tvUrgeOrderView;
  private View tvDispatchErrorOrderView;
  private View tvPrinterDisconnectView;
  private View tvNetDisconnectView;
  private View tvIncomeTipView;

  @UiThread
  public NotifyAndTipSettingActivity_ViewBinding(NotifyAndTipSettingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyAndTipSettingActivity_ViewBinding(final NotifyAndTipSettingActivity target, View source) {
    this.target = target;

    // The switches are only looked up and cast. No listener is attached, so their state is read or
    // watched elsewhere.
    target.switchAutoReceive = Utils.findRequiredViewAsType(source, R.id.switch_auto_receive, "field 'switchAutoReceive'", Switch.class);
    target.switchVibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switchVibrate'", Switch.class);
    View view;
    // findRequiredView throws IllegalStateException if the id is absent. The quoted text names the
    // field and method so that error says which binding failed. The same view is then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_new_order, "field 'tvNewOrder' and method 'onViewClicked'");
    target.tvNewOrder = Utils.castView(view, R.id.tv_new_order, "field 'tvNewOrder'", TextView.class);
    tvNewOrderView = view;
    // The debouncing listener drops rapid repeat clicks. p0 is passed through so onViewClicked can
    // tell the eight rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_order, "field 'tvReturnOrder' and method 'onViewClicked'");
    target.tvReturnOrder = Utils.castView(view, R.id.tv_return_order, "field 'tvReturnOrder'", TextView.class);
    tvReturnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_urge_order, "field 'tvUrgeOrder' and method 'onViewClicked'");
    target.tvUrgeOrder = Utils.castView(view, R.id.tv_urge_order, "field 'tvUrgeOrder'", TextView.class);
    tvUrgeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch_error_order, "field 'tvDispatchErrorOrder' and method 'onViewClicked'");
    target.tvDispatchErrorOrder = Utils.castView(view, R.id.tv_dispatch_error_order, "field 'tvDispatchErrorOrder'", TextView.class);
    tvDispatchErrorOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_disconnect, "field 'tvPrinterDisconnect' and method 'onViewClicked'");
    target.tvPrinterDisconnect = Utils.castView(view, R.id.tv_printer_disconnect, "field 'tvPrinterDisconnect'", TextView.class);
    tvPrinterDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_disconnect, "field 'tvNetDisconnect' and method 'onViewClicked'");
    target.tvNetDisconnect = Utils.castView(view, R.id.tv_net_disconnect, "field 'tvNetDisconnect'", TextView.class);
    tvNetDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_tip, "field 'tvIncomeTip' and method 'onViewClicked'");
    target.tvIncomeTip = Utils.castView(view, R.id.tv_income_tip, "field 'tvIncomeTip'", TextView.class);
    tvIncomeTipView = view;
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
    NotifyAndTipSettingActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The switch fields are nulled like the others but have no listener to detach.
    target.switchAutoReceive = null;
    target.switchVibrate = null;
    target.tvNewOrder = null;
    target.tvCancelOrder = null;
    target.tvReturnOrder = null;
    target.tvUrgeOrder = null;
    target.tvDispatchErrorOrder = null;
    target.tvPrinterDisconnect = null;
    target.tvNetDisconnect = null;
    target.tvIncomeTip = null;

    // Removing the listener drops the anonymous class's hold on the activity, which the binding's
    // own fields don't cover.
    tvNewOrderView.setOnClickListener(null);
    tvNewOrderView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvReturnOrderView.setOnClickListener(null);
    tvReturnOrderView = null;
    tvUrgeOrderView.setOnClickListener(null);
    tvUrgeOrderView = null;
    tvDispatchErrorOrderView.setOnClickListener(null);
    tvDispatchErrorOrderView = null;
    tvPrinterDisconnectView.setOnClickListener(null);
    tvPrinterDisconnectView = null;
    tvNetDisconnectView.setOnClickListener(null);
    tvNetDisconnectView = null;
    tvIncomeTipView.setOnClickListener(null);
    tvIncomeTipView = null;
  }
}
