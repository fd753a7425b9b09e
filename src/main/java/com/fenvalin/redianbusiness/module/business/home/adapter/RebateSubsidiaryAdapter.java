/*
 * Inflates item_rebate_subsidiary for each RebateSubsidiary, but convert binds nothing, so rows
 * show only the layout's own content.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

public class RebateSubsidiaryAdapter extends BaseQuickAdapter<RebateSubsidiary, BaseViewHolder> {

    public RebateSubsidiaryAdapter() {
        super(R.layout.item_rebate_subsidiary);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateSubsidiary item) {
    }
}
