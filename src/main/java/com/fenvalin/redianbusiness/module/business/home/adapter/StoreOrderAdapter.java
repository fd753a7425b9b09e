/*
 * Shows one store order per row: customer phone, goods name, count, payment, order number and
 * creation time. It then builds a nested list of the order's coupon entries. Each bind creates a
 * new CodeAdapter and layout manager for the inner RecyclerView, so coupon rows always come from
 * the current item.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

public class StoreOrderAdapter extends BaseQuickAdapter<StoreOrder.OrderList, BaseViewHolder> {

    public StoreOrderAdapter() {
        super(R.layout.item_store_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOrder.OrderList item) {
        if (!TextUtils.isEmpty(item.customerPhone)) {
            holder.setText(R.id.tv_user_name, item.customerPhone);
        } else {
            holder.setText(R.id.tv_user_name, "");
        }
        if (!TextUtils.isEmpty(item.orderGoodsName)) {
            holder.setText(R.id.tv_goods_name, item.orderGoodsName);
        } else {
            holder.setText(R.id.tv_goods_name, "");
        }
        // The count is shown as "x" plus the number, e.g. 2 becomes "x2"; payment is formatted by
        // StringUtil.format2DecimalPrice1.
        holder.setText(R.id.tv_num, "x" + item.orderGoodsNum);
        holder.setText(R.id.tv_price, StringUtil.format2DecimalPrice1(item.payment));
        if (!TextUtils.isEmpty(item.orderNo)) {
            // A couponPlatformFlag of 0 shows the plain order number; any other value appends the
            // platform suffix.
            if (item.couponPlatformFlag == 0) {
                holder.setText(R.id.tv_order_num, "订单号：" + item.orderNo);
            } else {
                holder.setText(R.id.tv_order_num, "订单号：" + item.orderNo + "（平台）");
            }
        }
        holder.setText(R.id.tv_order_time, "下单时间：" + DataUtil.getDateBy6(item.orderCreateTime));

        RecyclerView rv_code = holder.getView(R.id.rv_code);
        // A fresh adapter per bind avoids coupon rows from a previous order on a recycled holder,
        // at the cost of a new adapter each time the row is bound.
        CodeAdapter adapter = new CodeAdapter();
        rv_code.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addData(item.couponInfoList);
        rv_code.setAdapter(adapter);
    }
}
