/*
 * Connects CreateFanCouponActivity's annotated fields and its onClick method to the views of its
 * layout, then later undoes that. The constructor looks up each required view and casts it to the
 * field type. For the four clickable views it keeps a reference and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the fields and removes
 * those listeners, and it may run only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CreateFanCouponActivity_ViewBinding implements Unbinder {
  private CreateFanCouponActivity target;

  /**
   * Each of these four fields holds a clickable view so that unbind can remove its listener; the
   * other views need no field here.
   */
  private View view2131494657;

  private View view2131494392;

  private View view2131494746;

  private View view2131494346;

  @UiThread
  public CreateFanCouponActivity_ViewBinding(CreateFanCouponActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFanCouponActivity_ViewBinding(final CreateFanCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtActName = Utils.findRequiredViewAsType(source, R.id.edt_activity_name, "field 'mEdtActName'", EditText.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    // findRequiredView reports the field and method names in its failure message, and castView
    // checks that the view fits the field type.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view2131494657 = view;
    // The debouncing wrapper forwards each click to the activity's shared onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2131494392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_valid_date, "field 'mTvValidDate' and method 'onClick'");
    target.mTvValidDate = Utils.castView(view, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
    view2131494746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtFaceValue = Utils.findRequiredViewAsType(source, R.id.edt_face_value, "field 'mEdtFaceValue'", EditText.class);
    target.mEdtThresholdPrice = Utils.findRequiredViewAsType(source, R.id.edt_threshold_price, "field 'mEdtThresholdPrice'", EditText.class);
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'mEdtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    view2131494346 = view;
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
    CreateFanCouponActivity target = this.target;
    // A second call throws, because target is cleared right below; this keeps the binding from
    // being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtActName = null;
    target.mEdtMoney = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvValidDate = null;
    target.mEdtFaceValue = null;
    target.mEdtThresholdPrice = null;
    target.mEdtNum = null;
    target.mTvCreate = null;

    // Listeners are removed before the references are dropped, so these views no longer hold the
    // forwarding callbacks that point at the activity.
    view2131494657.setOnClickListener(null);
    view2131494657 = null;
    view2131494392.setOnClickListener(null);
    view2131494392 = null;
    view2131494746.setOnClickListener(null);
    view2131494746 = null;
    view2131494346.setOnClickListener(null);
    view2131494346 = null;
  }
}
