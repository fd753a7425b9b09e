/*
 * Fills item_issue_bills rows from Bills entries, copying month, amount, fee, actual amount and
 * withdrawal time straight into their text views with no formatting.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Bills;

public class IssueBillsAdapter extends BaseQuickAdapter<Bills, BaseViewHolder> {

    public IssueBillsAdapter() {
        super(R.layout.item_issue_bills);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bills item) {
        // Each field is shown as it arrives, so any formatting has to be done before the data
        // reaches the adapter.
        helper.setText(R.id.tv_month, item.month);
        helper.setText(R.id.tv_should_price, item.amount);
        helper.setText(R.id.tv_poundage, item.fee);
        helper.setText(R.id.tv_real_price, item.actualAmount);
        helper.setText(R.id.tv_date, item.withdrawTime);

    }
}
