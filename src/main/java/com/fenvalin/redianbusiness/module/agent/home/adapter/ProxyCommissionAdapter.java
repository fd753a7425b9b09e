/*
 * Fills the same commission-detail row layout as MerchantReceiptAdapter, but from ProxyCommission
 * items. It shows dateString as given and formats commissionPrice through the price_format2
 * resource.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ProxyCommission;

public class ProxyCommissionAdapter extends BaseQuickAdapter<ProxyCommission, BaseViewHolder> {
    public ProxyCommissionAdapter() {
        super(R.layout.item_proxy_commission_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyCommission item) {
        helper.setText(R.id.tv_date,item.dateString);
        helper.setText(R.id.tv_money,mContext.getString(R.string.price_format2,item.commissionPrice));

    }
}
