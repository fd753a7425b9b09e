/*
 * Lists clerks with phone, name and an add time formatted by DataUtil.getDateBy9. tv_set is
 * registered so the host's child-click listener handles taps on it.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;

public class SalesclerkManageAdapter extends BaseQuickAdapter<SalesclerkInfo.Bean, BaseViewHolder> {

    public SalesclerkManageAdapter() {
        super(R.layout.item_salesclerk);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesclerkInfo.Bean item) {

        // An empty mobile or name clears the view, so no recycled text remains.
        if (!TextUtils.isEmpty(item.mobile)) {
            helper.setText(R.id.tv_phone, item.mobile);
        } else {
            helper.setText(R.id.tv_phone, "");
        }

        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_name, item.name);
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Prefixes the formatted addTime with the add-time label.
        helper.setText(R.id.tv_time, "添加时间：" + DataUtil.getDateBy9(item.addTime));

        helper.addOnClickListener(R.id.tv_set);
    }
}
