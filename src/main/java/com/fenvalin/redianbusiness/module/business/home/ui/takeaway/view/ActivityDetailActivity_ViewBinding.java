/*
 * Butter Knife view binding for ActivityDetailActivity. The constructor finds each bound view by
 * id under a root view and assigns it to the matching field of the activity. It also attaches
 * debounced click listeners to the void and modify buttons, and both forward to the activity's
 * onClick. unbind nulls every field and removes both listeners, and may run only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.fenvalin.redianbusiness.base.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Setting it back to null marks the binding as cleared.
   */
  private ActivityDetailActivity target;

  /**
   * These button references are kept only so unbind can detach their listeners.
   */
  private View cancellationView;
  private View modifyView;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Using the window's decor view as the root makes every view in the activity's content
    // reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type. The quoted text
    // names the field in the error.
    target.mIvSymbol = Utils.findRequiredViewAsType(source, R.id.iv_symbol, "field 'mIvSymbol'", ImageView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mFlActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'mFlActivity'", FlowTagLayout.class);
    target.mTvFanIntro = Utils.findRequiredViewAsType(source, R.id.tv_fan_intro, "field 'mTvFanIntro'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvActivityTime'", TextView.class);
    // The lookup and the cast are split because this view is also stored and given a listener, not
    // only assigned to a field.
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'mTvCancellation' and method 'onClick'");
    target.mTvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'mTvCancellation'", TextView.class);
    cancellationView = view;
    // The debouncing listener ignores a repeat click until the first one has been handled, so a
    // quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same steps as for the void button. Both buttons route to the single onClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mTvValidTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_valid_time_title, "field 'mTvValidTimeTitle'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlCouponRule = Utils.findRequiredViewAsType(source, R.id.ll_coupon_rule, "field 'mLlCouponRule'", LinearLayout.class);
    target.mTvFaceValue = Utils.findRequiredViewAsType(source, R.id.tv_face_value, "field 'mTvFaceValue'", TextView.class);
    target.mTvUsingThreshold = Utils.findRequiredViewAsType(source, R.id.tv_using_threshold, "field 'mTvUsingThreshold'", TextView.class);
    target.mTvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'mTvUsefulLife'", TextView.class);
    target.mTvVolumes = Utils.findRequiredViewAsType(source, R.id.tv_volumes, "field 'mTvVolumes'", TextView.class);
    target.mRvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'mRvSchedule'", RecyclerView.class);
    target.mRlIssued = Utils.findRequiredViewAsType(source, R.id.rl_issued, "field 'mRlIssued'", RelativeLayout.class);
    target.mTvIssued = Utils.findRequiredViewAsType(source, R.id.tv_issued, "field 'mTvIssued'", TextView.class);
    target.mRlResidue = Utils.findRequiredViewAsType(source, R.id.rl_residue, "field 'mRlResidue'", RelativeLayout.class);
    target.mTvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'mTvResidue'", TextView.class);
    target.mTvActivityDetail = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail, "field 'mTvActivityDetail'", TextView.class);
    target.mTvActivitySchedule = Utils.findRequiredViewAsType(source, R.id.tv_activity_schedule, "field 'mTvActivitySchedule'", TextView.class);
    target.mRlValidTime = Utils.findRequiredViewAsType(source, R.id.rl_valid_time, "field 'mRlValidTime'", RelativeLayout.class);
    target.mRlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'mRlNum'", RelativeLayout.class);
    // The dividers are bound as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.mIvSymbol = null;
    target.mTvActivity = null;
    target.mFlActivity = null;
    target.mTvFanIntro = null;
    target.mTvStatus = null;
    target.mTvActivityTime = null;
    target.mTvCancellation = null;
    target.mTvModify = null;
    target.mRvActivity = null;
    target.mTvValidTimeTitle = null;
    target.mTvValidTime = null;
    target.mTvNumTitle = null;
    target.mTvNum = null;
    target.mTvTimeTitle = null;
    target.mTvTime = null;
    target.mLlCouponRule = null;
    target.mTvFaceValue = null;
    target.mTvUsingThreshold = null;
    target.mTvUsefulLife = null;
    target.mTvVolumes = null;
    target.mRvSchedule = null;
    target.mRlIssued = null;
    target.mTvIssued = null;
    target.mRlResidue = null;
    target.mTvResidue = null;
    target.mTvActivityDetail = null;
    target.mTvActivitySchedule = null;
    target.mRlValidTime = null;
    target.mRlNum = null;
    target.line = null;
    target.line1 = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners captured through target.
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
