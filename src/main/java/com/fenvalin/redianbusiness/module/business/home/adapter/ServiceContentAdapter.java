/*
 * Shows service lines read-only, with content text, a quantity and a unit price per row.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;

public class ServiceContentAdapter extends BaseQuickAdapter<ServiceInfo, BaseViewHolder> {
    public ServiceContentAdapter() {
        super(R.layout.item_service_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfo item) {
        // Each field is set in both branches so a recycled row never keeps the previous item's
        // text.
        if (TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.tv_goods_name, "");
        } else {
            helper.setText(R.id.tv_goods_name, item.content);
        }

        if (item.num > 0) {
            // A quantity of 3 shows as x3, and zero or less shows nothing.
            helper.setText(R.id.tv_goods_num, "x" + item.num);
        } else {
            helper.setText(R.id.tv_goods_num, "");
        }

        if (null != item.unitPrice) {
            // The price goes through the price_format string resource, and a null price leaves the
            // field blank.
            helper.setText(R.id.tv_price, mContext.getString(R.string.price_format, (item.unitPrice)));
        } else {
            helper.setText(R.id.tv_price, "");
        }
    }
}
