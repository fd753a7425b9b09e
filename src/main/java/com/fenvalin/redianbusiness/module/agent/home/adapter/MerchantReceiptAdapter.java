/*
 * Shows each Settle as a row in the commission-detail layout: monthDay as given, and totalAmount
 * passed as the format argument of the price_format2 string resource.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Settle;

public class MerchantReceiptAdapter extends BaseQuickAdapter<Settle, BaseViewHolder> {
    public MerchantReceiptAdapter() {
        super(R.layout.item_proxy_commission_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Settle item) {
        helper.setText(R.id.tv_date,item.monthDay);
        helper.setText(R.id.tv_money,mContext.getString(R.string.price_format2,item.totalAmount));

    }
}
