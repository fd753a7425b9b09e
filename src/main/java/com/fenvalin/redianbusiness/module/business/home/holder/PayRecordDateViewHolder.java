/*
 * Fills one Payment group header row in a payment-record list. The date line shows the group date
 * and receipt count, and the total line shows the summed amount through a price format resource
 * and StringUtil. The two TextView fields are assigned by PayRecordDateViewHolder_ViewBinding and
 * must be set before bindHolder runs.
 */
package com.fenvalin.redianbusiness.module.business.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.adapter.BaseViewHolder;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.Payment;

/**
 * 付款记录的时间分类ViewHolder
 */

public class PayRecordDateViewHolder extends BaseViewHolder<Payment> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    public PayRecordDateViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindHolder(Context context, Payment data, int index) {
        // Three spaces separate the date from the count, so receiptNum 3 shows the date then "
        // 共3笔".
        tvDate.setText(data.sumDate+"   共"+data.receiptNum+"笔");
        // The amount is formatted by the price_format2 resource first, and that string is then
        // passed through StringUtil.formatPriceStr.
        tvTotal.setText(StringUtil.formatPriceStr(context.getString(R.string.price_format2, data.sum)));
    }
}
