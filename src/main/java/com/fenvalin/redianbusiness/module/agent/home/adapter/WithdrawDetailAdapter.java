/*
 * Binds WithdrawDetail.Bean entries to withdraw-detail rows showing time, signed amount, running
 * balance and description.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;

public class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetail.Bean,BaseViewHolder> {
    public WithdrawDetailAdapter() {
        super(R.layout.item_withdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawDetail.Bean item) {
        // createdAt is divided by 1000 before formatting, so 1700000000000 is passed as
        // 1700000000.
        helper.setText(R.id.tv_time, DataUtil.getDateByCN6(item.createdAt/1000));

        // The amount shows only when both money and plusType are present. plusType goes in front
        // of the currency sign as given, so "-" and 20 give -￥20.
        if (item.money != null && !TextUtils.isEmpty(item.plusType)) {
            helper.setText(R.id.tv_sum,item.plusType+"￥"+item.money.toString());
        }

        if (item.balance != null) {
            helper.setText(R.id.tv_balance,"余额："+"￥"+item.balance.toString());
        }
        // A null or empty desc leaves the recycled row's earlier text.
        if (!TextUtils.isEmpty(item.desc)) {
            helper.setText(R.id.tv_type, item.desc);
        }
    }
}
