/*
 * Binds RebateSubsidiary items to rebate rows, showing commissionPrice through
 * StringUtil.format2DecimalPrice.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

public class RebateSubsidiaryAdapter extends BaseQuickAdapter<RebateSubsidiary,BaseViewHolder> {
    public RebateSubsidiaryAdapter() {
        super(R.layout.item_rebate_subsidiary);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateSubsidiary item) {
        helper.setText(R.id.tv_price, StringUtil.format2DecimalPrice(item.commissionPrice));
        // orderTime is set as the raw string, with no DataUtil date formatting as the other
        // adapters use.
        helper.setText(R.id.tv_date,item.orderTime);
    }
}
