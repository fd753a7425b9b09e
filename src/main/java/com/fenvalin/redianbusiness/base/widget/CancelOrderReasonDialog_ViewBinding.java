/*
 * Connects a CancelOrderReasonDialog to its layout. The constructor looks up each required view
 * under the source root and stores typed references in the dialog's fields. It also attaches a
 * debounced click listener to each clickable view, and every listener forwards to the dialog's
 * single onViewClicked method. Each clickable view is also kept here so unbind can later detach
 * its listener. unbind clears the dialog's fields and the listeners, and it may be called only
 * once.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CancelOrderReasonDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it doubles as the flag that tells unbind
   * whether the bindings are still live.
   */
  private CancelOrderReasonDialog target;

  /**
   * These view fields exist only so unbind can reach each clickable view again and remove its
   * listener; they are never read for anything else.
   */
  private View view7f0c01c9;

  private View view7f0c01ef;

  private View view7f0c01ca;

  private View view7f0c019a;

  private View view7f0c01a8;

  private View view7f0c0722;

  private View view7f0c01fb;

  private View view7f0c01a7;

  @UiThread
  public CancelOrderReasonDialog_ViewBinding(CancelOrderReasonDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below must already be in
    // the dialog's content view when this runs, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderReasonDialog_ViewBinding(final CancelOrderReasonDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the error message if the id is missing or has
    // the wrong type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The view is fetched untyped first because it serves twice: once cast to ImageView for the
    // field and once as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_no_receive, "field 'ivNoReceive' and method 'onViewClicked'");
    target.ivNoReceive = Utils.castView(view, R.id.iv_no_receive, "field 'ivNoReceive'", ImageView.class);
    view7f0c01c9 = view;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, which guards against double taps firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method, so onViewClicked must tell the views
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speed_low, "field 'ivSpeedLow' and method 'onViewClicked'");
    target.ivSpeedLow = Utils.castView(view, R.id.iv_speed_low, "field 'ivSpeedLow'", ImageView.class);
    view7f0c01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_send, "field 'ivNoSend' and method 'onViewClicked'");
    target.ivNoSend = Utils.castView(view, R.id.iv_no_send, "field 'ivNoSend'", ImageView.class);
    view7f0c01ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_damage, "field 'ivDamage' and method 'onViewClicked'");
    target.ivDamage = Utils.castView(view, R.id.iv_damage, "field 'ivDamage'", ImageView.class);
    view7f0c019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_bad_attitude, "field 'ivDriverBadAttitude' and method 'onViewClicked'");
    target.ivDriverBadAttitude = Utils.castView(view, R.id.iv_driver_bad_attitude, "field 'ivDriverBadAttitude'", ImageView.class);
    view7f0c01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clDriverReason = Utils.findRequiredViewAsType(source, R.id.cl_driver_reason, "field 'clDriverReason'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_sumit, "field 'tvSubmit'", TextView.class);
    view7f0c0722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_user and iv_driver get a click listener but no field on the dialog, so the only reference
    // to them is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_user, "method 'onViewClicked'");
    view7f0c01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver, "method 'onViewClicked'");
    view7f0c01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderReasonDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.ivNoReceive = null;
    target.tv2 = null;
    target.ivSpeedLow = null;
    target.tv3 = null;
    target.ivNoSend = null;
    target.tv4 = null;
    target.ivDamage = null;
    target.tv5 = null;
    target.ivDriverBadAttitude = null;
    target.clDriverReason = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the dialog through the captured target.
    view7f0c01c9.setOnClickListener(null);
    view7f0c01c9 = null;
    view7f0c01ef.setOnClickListener(null);
    view7f0c01ef = null;
    view7f0c01ca.setOnClickListener(null);
    view7f0c01ca = null;
    view7f0c019a.setOnClickListener(null);
    view7f0c019a = null;
    view7f0c01a8.setOnClickListener(null);
    view7f0c01a8 = null;
    view7f0c0722.setOnClickListener(null);
    view7f0c0722 = null;
    view7f0c01fb.setOnClickListener(null);
    view7f0c01fb = null;
    view7f0c01a7.setOnClickListener(null);
    view7f0c01a7 = null;
  }
}
