/*
 * Connects StoreScheduleActivity's annotated view fields to the views with matching ids, then
 * releases them. The constructor looks up each view under a source view, by default the activity's
 * decor view, and assigns it to the field. unbind sets the same fields to null so the activity no
 * longer holds references to its views.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreScheduleActivity_ViewBinding implements Unbinder {
  private StoreScheduleActivity target;

  @UiThread
  public StoreScheduleActivity_ViewBinding(StoreScheduleActivity target) {
    // The decor view is the root of the window, so the lookups search the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreScheduleActivity_ViewBinding(StoreScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.tvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tvDateOne'", TextView.class);
    target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
    target.tvDateThree = Utils.findRequiredViewAsType(source, R.id.tv_date_three, "field 'tvDateThree'", TextView.class);
    target.tvApplyTwo = Utils.findRequiredViewAsType(source, R.id.tv_apply_two, "field 'tvApplyTwo'", TextView.class);
    target.tvApplyThree = Utils.findRequiredViewAsType(source, R.id.tv_apply_three, "field 'tvApplyThree'", TextView.class);
    target.tvApplyFour = Utils.findRequiredViewAsType(source, R.id.tv_apply_four, "field 'tvApplyFour'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    // The two lines need no cast, so only their presence is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreScheduleActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateOne = null;
    target.tvDateTwo = null;
    target.tvDateThree = null;
    target.tvApplyTwo = null;
    target.tvApplyThree = null;
    target.tvApplyFour = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.line1 = null;
    target.line2 = null;
  }
}
