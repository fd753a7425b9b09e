/*
 * Lists customers, each row showing the customer type with the openId in parentheses and the time
 * of binding. That time is formatted from a millisecond timestamp string.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.CustomerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerAdapter extends BaseQuickAdapter<CustomerInfo, BaseViewHolder> {
    public CustomerAdapter() {
        super(R.layout.item_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfo item) {
        helper.setText(R.id.tv_name, item.customerType + "(" + item.openId + ")");
        helper.setText(R.id.tv_date, "成为顾客时间：" + stampToDate(item.bindAt));
    }


    /**
     * Parses s as epoch milliseconds through the Long constructor and formats it as yyyy-MM-dd
     * HH:mm in the device's default time zone. A null or non-numeric string throws
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
