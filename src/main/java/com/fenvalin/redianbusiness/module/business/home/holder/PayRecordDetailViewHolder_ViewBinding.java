/*
 * Binds PayRecordDetailViewHolder in the ButterKnife style: the constructor finds five views by id
 * in the row view and assigns them to the holder's fields. unbind clears each field and the stored
 * holder, and it may run only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class PayRecordDetailViewHolder_ViewBinding implements Unbinder {
  private PayRecordDetailViewHolder target;

  @UiThread
  public PayRecordDetailViewHolder_ViewBinding(PayRecordDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception if the id is missing or the view has another
    // type. A holder is never left with a null field after construction.
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The receipt_detail view must be a ConstraintLayout in the layout, because the holder's field
    // has that exact type.
    target.receiptDetail = Utils.findRequiredViewAsType(source, R.id.receipt_detail, "field 'receiptDetail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordDetailViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayWay = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvType = null;
    // After this, any bindHolder call on the holder would dereference null fields.
    target.receiptDetail = null;
  }
}
