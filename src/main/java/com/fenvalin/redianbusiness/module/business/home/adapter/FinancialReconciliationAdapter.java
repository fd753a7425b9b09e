/*
 * Shows one row per DailyEarnings with its date, the settle date and the total income formatted
 * through the price_format2 string resource; it keeps no state of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.DailyEarnings;

public class FinancialReconciliationAdapter extends BaseQuickAdapter<DailyEarnings, BaseViewHolder> {

    public FinancialReconciliationAdapter() {
        super(R.layout.item_financial_reconciliation);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyEarnings item) {
        helper.setText(R.id.tv_date, item.date);
        // totalIncome is converted with Double.valueOf before it is formatted.
        helper.setText(R.id.tv_price, mContext.getString(R.string.price_format2, Double.valueOf(item.totalIncome)));
        helper.setText(R.id.tv_check_date, item.settleDate);
    }
}
