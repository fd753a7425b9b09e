/*
 * Binds ProfitDetail.Bean items to profit-detail rows showing order time, payment, share ratio and
 * commission.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import java.math.RoundingMode;

public class ProfitDetailAdapter extends BaseQuickAdapter<ProfitDetail.Bean,BaseViewHolder> {
    public ProfitDetailAdapter() {
        super(R.layout.item_profit_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetail.Bean item) {
        helper.setText(R.id.tv_time, DataUtil.getDateBy6(item.orderTime));

        // Each field is set only when it is non-null, so a null value leaves whatever text the
        // recycled row held before.
        if (item.payment!=null){
            helper.setText(R.id.tv_order_price,item.payment.toString());
        }

        if (item.harvestProportion != null) {
            // toBigInteger drops the fraction without rounding, so 12.9 shows as 12%.
            helper.setText(R.id.tv_ratio,item.harvestProportion.toBigInteger()+"%");
        }

        if (item.commission != null) {
            // setScale with DOWN truncates to two places: 3.456 becomes +3.45, and 3.4 becomes
            // +3.40.
            helper.setText(R.id.tv_act_price,"+"+item.commission.setScale(2, RoundingMode.DOWN).toString());
        }

    }
}
