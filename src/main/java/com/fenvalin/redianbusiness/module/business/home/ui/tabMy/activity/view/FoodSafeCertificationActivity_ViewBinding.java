/*
 * Wires a food-safety certification screen's views into its activity's fields and sends clicks
 * from four of them to one shared handler. The constructor looks up each view by id under a root
 * view and casts it to the field's type. For the reload, valid-date detail, change-date and submit
 * views it also installs a debouncing click listener that calls target.onViewClicked with the
 * clicked view, so that handler must branch on the view id. unbind reverses the work: it clears
 * the target's fields, detaches the four listeners and drops the views it held. Binding runs on
 * the UI thread after the layout exists, and unbind may succeed only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class FoodSafeCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is set in the constructor and nulled in unbind, which
   * is how a second unbind is detected.
   */
  private FoodSafeCertificationActivity target;

  /**
   * The reload view is kept here only so unbind can remove its click listener; the next three View
   * fields do the same for the valid-date detail, change-date and submit views.
   */
  private View view2131494505;

  private View view2131494749;

  private View view2131494339;

  private View view2131494686;

  @UiThread
  public FoodSafeCertificationActivity_ViewBinding(FoodSafeCertificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSafeCertificationActivity_ViewBinding(final FoodSafeCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing under source
    // or the view has another type, so a layout mismatch fails here at bind time rather than as a
    // later null dereference.
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    // A view that is both a field and a click source is looked up once, cast into the field,
    // stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    view2131494505 = view;
    // The debouncing listener ignores clicks on any debounced view until the current click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLicenseInfo = Utils.findRequiredViewAsType(source, R.id.tv_license_info, "field 'tvLicenseInfo'", TextView.class);
    target.tvCurator = Utils.findRequiredViewAsType(source, R.id.tv_curator, "field 'tvCurator'", TextView.class);
    target.tvCuratorName = Utils.findRequiredViewAsType(source, R.id.tv_curator_name, "field 'tvCuratorName'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvLicenseNum = Utils.findRequiredViewAsType(source, R.id.tv_license_num, "field 'tvLicenseNum'", TextView.class);
    target.tvBusinessLocation = Utils.findRequiredViewAsType(source, R.id.tv_business_location, "field 'tvBusinessLocation'", TextView.class);
    target.tvBusinessLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_business_location_detail, "field 'tvBusinessLocationDetail'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_valid_date_detail, "field 'tvValidDateDetail' and method 'onViewClicked'");
    target.tvValidDateDetail = Utils.castView(view, R.id.tv_valid_date_detail, "field 'tvValidDateDetail'", TextView.class);
    view2131494749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_date, "field 'ivChangeDate' and method 'onViewClicked'");
    target.ivChangeDate = Utils.castView(view, R.id.iv_change_date, "field 'ivChangeDate'", ImageView.class);
    view2131494339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvBusinessNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_business_name_detail, "field 'tvBusinessNameDetail'", TextView.class);
    target.tvSocialCode = Utils.findRequiredViewAsType(source, R.id.tv_social_code, "field 'tvSocialCode'", TextView.class);
    target.tvSocialCodeDetail = Utils.findRequiredViewAsType(source, R.id.tv_social_code_detail, "field 'tvSocialCodeDetail'", TextView.class);
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    target.tvResidenceDetail = Utils.findRequiredViewAsType(source, R.id.tv_residence_detail, "field 'tvResidenceDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131494686 = view;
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
    FoodSafeCertificationActivity target = this.target;
    // target is read and cleared before anything else, so a repeated call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbinding.
    target.tvCheckStatus = null;
    target.tvTitle = null;
    target.ivLicense = null;
    target.tvReload = null;
    target.tvLicenseInfo = null;
    target.tvCurator = null;
    target.tvCuratorName = null;
    target.tvLicense = null;
    target.tvLicenseNum = null;
    target.tvBusinessLocation = null;
    target.tvBusinessLocationDetail = null;
    target.tvValidDate = null;
    target.tvValidDateDetail = null;
    target.ivChangeDate = null;
    target.tvBusinessName = null;
    target.tvBusinessNameDetail = null;
    target.tvSocialCode = null;
    target.tvSocialCodeDetail = null;
    target.tvResidence = null;
    target.tvResidenceDetail = null;
    target.tvSubmit = null;

    // Each listener is detached before its view is dropped; the views outlive this binding, and a
    // listener left in place would keep calling into the old activity.
    view2131494505.setOnClickListener(null);
    view2131494505 = null;
    view2131494749.setOnClickListener(null);
    view2131494749 = null;
    view2131494339.setOnClickListener(null);
    view2131494339 = null;
    view2131494686.setOnClickListener(null);
    view2131494686 = null;
  }
}
