/*
 * Shows each bank type as a list row, binding only its bank name.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.BankType;

public class BankAdapter extends BaseQuickAdapter<BankType, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.item_bank_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankType item) {
        helper.setText(R.id.tv_bank_name,item.bankName);
    }
}
