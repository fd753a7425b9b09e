/*
 * Lists scan-code order details from RevenueDetail. Each row shows the order number, table number,
 * paid amount and creation time formatted by DataUtil.getDateBy6.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;

public class RevenueDetailAdapter extends BaseQuickAdapter<RevenueDetail.ScanCodeOrderDetail, BaseViewHolder> {

    public RevenueDetailAdapter() {
        super(R.layout.item_revenue_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueDetail.ScanCodeOrderDetail item) {
        // payment is shown through toString(), so a null payment throws NullPointerException
        // during bind.
        helper.setText(R.id.tv_order_num, "订单：" + item.orderNo)
                .setText(R.id.tv_code_num, "桌号：" + item.tableNo)
                .setText(R.id.tv_price, item.payment.toString())
                .setText(R.id.tv_order_time, DataUtil.getDateBy6(item.createdAt));
    }
}
