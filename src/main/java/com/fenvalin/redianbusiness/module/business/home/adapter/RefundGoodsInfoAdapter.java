/*
 * Binds each refund line of SimpleRefundDetail to its goods name, quantity and price, using the
 * list passed to the constructor.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;

import java.util.List;

public class RefundGoodsInfoAdapter extends BaseQuickAdapter<SimpleRefundDetail.RefundItemListBean, BaseViewHolder> {

    public RefundGoodsInfoAdapter(@Nullable List<SimpleRefundDetail.RefundItemListBean> data) {
        super(R.layout.item_refund_goods_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleRefundDetail.RefundItemListBean item) {

        // Appending "" turns the quantity into text; passing a number to setText would make it
        // look it up as a resource id.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_num, item.getQuantity() + "");

        // The price is set only when present. Otherwise the view is cleared.
        if (item.getGoodsPrice() != null) {
            // Adds a ¥ prefix to the price's toString output; a price that prints as 12.5 shows
            // "¥12.5".
            helper.setText(R.id.tv_goods_price, "¥" + item.getGoodsPrice().toString());
        } else {
            helper.setText(R.id.tv_goods_price, "");
        }
    }
}
