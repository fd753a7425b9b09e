/*
 * Shows one line per scanned-order goods entry: name, sku, "x" plus quantity, and the price after
 * the currency sign.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ScanCodeGoods;

public class TakeOrderGoodsAdapter extends BaseQuickAdapter<ScanCodeGoods, BaseViewHolder> {

    public TakeOrderGoodsAdapter() {
        super(R.layout.item_take_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanCodeGoods item) {
        helper.setText(R.id.tv_goods_name, (item.goodsName))
                .setText(R.id.tv_goods_attr, (item.sku))
                .setText(R.id.tv_goods_num, "x" + (item.quantity))
                .setText(R.id.tv_goods_price, "￥" + (item.price.toString()));
    }
}
