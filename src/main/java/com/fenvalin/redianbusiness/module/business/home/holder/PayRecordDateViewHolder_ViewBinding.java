/*
 * Binds PayRecordDateViewHolder in the ButterKnife style: the constructor looks up the two
 * TextViews by id in the row view and stores them on the holder. unbind clears those fields and
 * the stored holder.
 */
package com.fenvalin.redianbusiness.module.business.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class PayRecordDateViewHolder_ViewBinding implements Unbinder {
  private PayRecordDateViewHolder target;

  @UiThread
  public PayRecordDateViewHolder_ViewBinding(PayRecordDateViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not a
    // TextView, so a layout change fails at bind time and not later.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordDateViewHolder target = this.target;
    // After a first unbind the target is null, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTotal = null;
  }
}
