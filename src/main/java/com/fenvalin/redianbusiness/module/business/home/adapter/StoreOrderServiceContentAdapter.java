/*
 * Shows service attributes of an order as a name and a quantity. The text colour is reset on each
 * bind, and quantities of zero or less show nothing.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

public class StoreOrderServiceContentAdapter extends BaseQuickAdapter<StoreOrder.ServiceContent, BaseViewHolder> {

    public StoreOrderServiceContentAdapter() {
        super(R.layout.item_service_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOrder.ServiceContent item) {
        // The colour is set on every bind so that each row shows color_text_normal whatever it
        // held before.
        holder.setTextColor(R.id.tv_goods_name, mContext.getResources().getColor(R.color.color_text_normal));

        if (TextUtils.isEmpty(item.attrName)) {
            holder.setText(R.id.tv_goods_name, "");
        } else {
            holder.setText(R.id.tv_goods_name, item.attrName);
        }

        // Only positive counts are shown, e.g. 3 becomes "x3"; 0 or a negative value leaves the
        // field empty.
        if (item.attrNum > 0) {
            holder.setText(R.id.tv_price, "x" + item.attrNum);
        } else {
            holder.setText(R.id.tv_price, "");
        }
    }
}
