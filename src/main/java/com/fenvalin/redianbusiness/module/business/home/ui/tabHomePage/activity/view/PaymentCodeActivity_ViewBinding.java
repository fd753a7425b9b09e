/*
 * Connects the payment code screen's fields and click handling to views found by id. The
 * constructor assigns eleven fields and sends clicks on the apply, more, records and save views
 * through debounced listeners to onViewClicked, where the view's id picks the action. It keeps
 * those four clickable views so that unbind can detach their listeners after clearing the
 * activity's fields, and a second unbind is rejected.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private PaymentCodeActivity target;

  /**
   * The four view references exist only so unbind can remove the click listeners; the save view
   * has no matching field in the activity.
   */
  private View viewTvApplyOpening;

  private View viewTvMore;

  private View viewTvPaymentRecords;

  private View viewTvSave;

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCodeActivity_ViewBinding(final PaymentCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails with the quoted field description rather than leaving
    // the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once and used both as the tvApplyOpening field and as a click source; the quoted text
    // names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_apply_opening, "field 'tvApplyOpening' and method 'onViewClicked'");
    target.tvApplyOpening = Utils.castView(view, R.id.tv_apply_opening, "field 'tvApplyOpening'", TextView.class);
    viewTvApplyOpening = view;
    // Debounced listener forwarding the clicked view, so onViewClicked can pick the action from
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.layoutStatusApply = Utils.findRequiredViewAsType(source, R.id.layout_status_apply, "field 'layoutStatusApply'", ConstraintLayout.class);
    // The more view is also both a field and a click source; its taps open the bottom popup in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // Records view: a field and a click source that opens the payment records screen.
    view = Utils.findRequiredView(source, R.id.tv_payment_records, "field 'tvPaymentRecords' and method 'onViewClicked'");
    target.tvPaymentRecords = Utils.castView(view, R.id.tv_payment_records, "field 'tvPaymentRecords'", TextView.class);
    viewTvPaymentRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusSuccess = Utils.findRequiredViewAsType(source, R.id.layout_status_success, "field 'layoutStatusSuccess'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPickQrCode = Utils.findRequiredViewAsType(source, R.id.iv_pick_qr_code, "field 'ivPickQrCode'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // Save has a click handler only, so it is kept in viewTvSave but is not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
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
    PaymentCodeActivity target = this.target;
    // Throws on a second call, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds these views.
    target.tvTitle = null;
    target.tvApplyOpening = null;
    target.layoutTop = null;
    target.layoutStatusApply = null;
    target.tvMore = null;
    target.ivQrCode = null;
    target.tvPaymentRecords = null;
    target.layoutStatusSuccess = null;
    target.tvName = null;
    target.ivPickQrCode = null;
    target.layoutRoot = null;

    // Listeners are removed from the kept views, and the references are dropped, so they no longer
    // point back to the activity.
    viewTvApplyOpening.setOnClickListener(null);
    viewTvApplyOpening = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvPaymentRecords.setOnClickListener(null);
    viewTvPaymentRecords = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
