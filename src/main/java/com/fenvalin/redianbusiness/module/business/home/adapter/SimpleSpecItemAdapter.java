/*
 * Lists goods specifications with name, price and stock count per row.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.GoodsSpecList;

import java.util.List;

public class SimpleSpecItemAdapter extends BaseQuickAdapter<GoodsSpecList.Bean, BaseViewHolder> {
    public SimpleSpecItemAdapter(@Nullable List<GoodsSpecList.Bean> data) {
        super(R.layout.item_simple_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecList.Bean item) {
        // Type 1 hides both the stock label and the stock number.
        if (item.getType() == 1) {
            helper.setVisible(R.id.tv_stock, false);
            helper.setVisible(R.id.tv_stock_num, false);
        } else {
            helper.setVisible(R.id.tv_stock, true);
            helper.setVisible(R.id.tv_stock_num, true);
        }
        // The inventory is concatenated with an empty string so setText receives text rather than
        // an int that would be read as a resource id.
        helper.setText(R.id.tv_spec_name, item.getSpecName())
                .setText(R.id.tv_stock_num, item.getInventory() + "");
        // A price of 9.9 shows as ¥9.9. With no price, tv_price is not touched and keeps whatever
        // text it already holds.
        if (item.getSpecPrice() != null) {
            helper.setText(R.id.tv_price, "¥" + item.getSpecPrice().toString());
        }
    }
}
