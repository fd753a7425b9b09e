/*
 * Wires OrderReceivingActivity to its layout with ButterKnife. The constructor looks up the time,
 * message status, printer status and switch views, stores them in the activity's fields and sends
 * their clicks to its onClick. It keeps its own reference to each view, so unbind can detach the
 * listeners and clear both sets of references.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class OrderReceivingActivity_ViewBinding implements Unbinder {
  private OrderReceivingActivity target;

  private View viewTvTime;

  private View viewTvMessageStatus;

  private View viewTvPrinterStatus;

  private View viewCbDefault;

  @UiThread
  public OrderReceivingActivity_ViewBinding(OrderReceivingActivity target) {
    // Without an explicit root, lookups search the activity's whole window, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceivingActivity_ViewBinding(final OrderReceivingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and uses the description text to name the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_status, "field 'mTvMessageStatus' and method 'onClick'");
    target.mTvMessageStatus = Utils.castView(view, R.id.tv_message_status, "field 'mTvMessageStatus'", TextView.class);
    viewTvMessageStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_status, "field 'mTvPrinterStatus' and method 'onClick'");
    target.mTvPrinterStatus = Utils.castView(view, R.id.tv_printer_status, "field 'mTvPrinterStatus'", TextView.class);
    viewTvPrinterStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onClick'");
    target.cbDefault = Utils.castView(view, R.id.cb_default, "field 'cbDefault'", Switch.class);
    viewCbDefault = view;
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
    OrderReceivingActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvMessageStatus = null;
    target.mTvPrinterStatus = null;
    target.cbDefault = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvMessageStatus.setOnClickListener(null);
    viewTvMessageStatus = null;
    viewTvPrinterStatus.setOnClickListener(null);
    viewTvPrinterStatus = null;
    viewCbDefault.setOnClickListener(null);
    viewCbDefault = null;
  }
}
