/*
 * Binds CreateGetCouponActivity to its layout by finding each view by id and assigning it to the
 * matching activity field. The five clickable views get debounced listeners that forward to
 * target.onClick, which then dispatches on the view id. unbind reverses this by clearing the
 * fields and removing the listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CreateGetCouponActivity_ViewBinding implements Unbinder {
  private CreateGetCouponActivity target;

  /**
   * Clickable views are also stored here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View view2198;

  private View view2283;

  private View view2421;

  private View view2433;

  private View view2507;

  @UiThread
  public CreateGetCouponActivity_ViewBinding(CreateGetCouponActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGetCouponActivity_ViewBinding(final CreateGetCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view2507 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    view2198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_valid_date, "field 'mTvValidDate' and method 'onClick'");
    target.mTvValidDate = Utils.castView(view, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
    view2421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'mEdtNum'", EditText.class);
    target.mRvReduction = Utils.findRequiredViewAsType(source, R.id.rv_reduction, "field 'mRvReduction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view2433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    view2283 = view;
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
    CreateGetCouponActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvValidDate = null;
    target.mEdtNum = null;
    target.mRvReduction = null;
    target.mTvAdd = null;
    target.mTvCreate = null;

    // Listeners are removed through the stored views, because the activity fields that pointed to
    // them are already null.
    view2507.setOnClickListener(null);
    view2507 = null;
    view2198.setOnClickListener(null);
    view2198 = null;
    view2421.setOnClickListener(null);
    view2421 = null;
    view2433.setOnClickListener(null);
    view2433 = null;
    view2283.setOnClickListener(null);
    view2283 = null;
  }
}
