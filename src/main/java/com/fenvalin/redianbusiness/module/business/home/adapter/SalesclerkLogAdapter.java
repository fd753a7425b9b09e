/*
 * Lists clerk verification log entries: the clerk name, the verification time followed by a phrase
 * introducing the clerk, and the coupon code count. The count view is registered as a child-click
 * target, so the host handles taps on it.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;

public class SalesclerkLogAdapter extends BaseQuickAdapter<SalesclerkLog.Bean, BaseViewHolder> {
    public SalesclerkLogAdapter() {
        super(R.layout.item_salesclerk_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesclerkLog.Bean item) {
        // An empty name clears tv_name.
        if (!TextUtils.isEmpty(item.clerkName)) {
            helper.setText(R.id.tv_name, item.clerkName);
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // getHHmmss formats verificationTime, and the trailing phrase leads into the name in
        // tv_name.
        helper.setText(R.id.tv_time, DataUtil.getHHmmss(item.verificationTime) + " 由店员 ");

        // A couponCodeNum of 3 shows "3个券码".
        helper.setText(R.id.tv_coupon_num, item.couponCodeNum + "个券码");

        helper.addOnClickListener(R.id.tv_coupon_num);
    }


}
