/*
 * Connects the dialog's view fields to views found in a source view, sends clicks on the clickable
 * ones to onViewClicked, and undoes that in unbind. The constructor looks each view up by id and
 * stores it in the dialog's field. For the eight clickable views it also keeps a private reference
 * and sets a DebouncingOnClickListener that forwards the view to the dialog. unbind clears the
 * dialog's fields and removes those listeners, and it may run only once per binding; a second call
 * throws.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * 拒绝退单Dialog
 */
public class RefuseRefundDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private RefuseRefundDialog target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the dialog's own
   * fields are cleared.
   */
  private View ivUserView;
  private View ivDriverView;
  private View ivNoReceiveView;
  private View ivSpeedLowView;
  private View ivNoSendView;
  private View ivDamageView;
  private View ivDriverBadAttitudeView;
  private View tvSubmitView;

  /**
   * Looks views up in the dialog window's decor view, so the content view must be set first or the
   * required lookups throw.
   */
  @UiThread
  public RefuseRefundDialog_ViewBinding(RefuseRefundDialog target) {
    this(target, target.getWindow().getDecorView() );
  }

  @UiThread
  public RefuseRefundDialog_ViewBinding(final RefuseRefundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view has the wrong type. A layout lacking a bound id therefore fails
    // at construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables itself on the
    // main thread. Very rapid taps therefore do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and stored in the dialog; no reference to
    // them is kept here.
    target.etUserReason = Utils.findRequiredViewAsType(source, R.id.et_user_reason, "field 'etUserReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'onViewClicked'");
    target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    ivDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_receive, "field 'ivNoReceive' and method 'onViewClicked'");
    target.ivNoReceive = Utils.castView(view, R.id.iv_no_receive, "field 'ivNoReceive'", ImageView.class);
    ivNoReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_speed_low, "field 'ivSpeedLow' and method 'onViewClicked'");
    target.ivSpeedLow = Utils.castView(view, R.id.iv_speed_low, "field 'ivSpeedLow'", ImageView.class);
    ivSpeedLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_send, "field 'ivNoSend' and method 'onViewClicked'");
    target.ivNoSend = Utils.castView(view, R.id.iv_no_send, "field 'ivNoSend'", ImageView.class);
    ivNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_damage, "field 'ivDamage' and method 'onViewClicked'");
    target.ivDamage = Utils.castView(view, R.id.iv_damage, "field 'ivDamage'", ImageView.class);
    ivDamageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_bad_attitude, "field 'ivDriverBadAttitude' and method 'onViewClicked'");
    target.ivDriverBadAttitude = Utils.castView(view, R.id.iv_driver_bad_attitude, "field 'ivDriverBadAttitude'", ImageView.class);
    ivDriverBadAttitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clDriverReason = Utils.findRequiredViewAsType(source, R.id.cl_driver_reason, "field 'clDriverReason'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_sumit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    RefuseRefundDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every dialog field set in the constructor, including those without listeners.
    target.ivUser = null;
    target.etUserReason = null;
    target.ivDriver = null;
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

    // Removing the listeners stops clicks on these views from reaching the dialog after unbinding.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivDriverView.setOnClickListener(null);
    ivDriverView = null;
    ivNoReceiveView.setOnClickListener(null);
    ivNoReceiveView = null;
    ivSpeedLowView.setOnClickListener(null);
    ivSpeedLowView = null;
    ivNoSendView.setOnClickListener(null);
    ivNoSendView = null;
    ivDamageView.setOnClickListener(null);
    ivDamageView = null;
    ivDriverBadAttitudeView.setOnClickListener(null);
    ivDriverBadAttitudeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
