/*
 * Shows scanned table orders with table number, goods count, total, order number and time. A
 * nested list shows each order's goods, and the print button is reported as a child click.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

public class TakeOrderAdapter extends BaseQuickAdapter<ScanOrder.Bean, BaseViewHolder> {

    public TakeOrderAdapter() {
        super(R.layout.item_take_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanOrder.Bean item) {
        // The count is the number of goods entries, not the sum of quantities; two lines with
        // quantity 3 each show as 2. createdAt is divided by 1000 before getDateByCN6 formats it.
        helper.setText(R.id.tv_code_num, item.tableNo)
                .setText(R.id.tv_goods_num, "共" + item.goodsList.size() + "件商品，合计")
                .setText(R.id.tv_goods_price, "￥" + (item.payPrice.toString()))
                .setText(R.id.tv_order_num, "订单号：" + (item.orderNo))
                .setText(R.id.tv_order_time, "下单时间：" + DataUtil.getDateByCN6(item.createdAt / 1000));

        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A new goods adapter is created per bind and filled with setNewData, so a recycled row
        // shows only this order's goods.
        TakeOrderGoodsAdapter adapter = new TakeOrderGoodsAdapter();
        rv_goods.setAdapter(adapter);
        adapter.setNewData(item.goodsList);

        helper.addOnClickListener(R.id.tv_print);
    }
}
