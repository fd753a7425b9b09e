/*
 * Binds each PayDetail to a row with a formatted pay time, an amount and a channel icon and label.
 * payTime is a string of epoch milliseconds that stampToDate turns into month-day hour:minute
 * text.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.PayDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentRecordsDetailsAdapter extends BaseQuickAdapter<PayDetail, BaseViewHolder> {

    public PaymentRecordsDetailsAdapter() {
        super(R.layout.item_payment_records_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayDetail item) {
        helper.setText(R.id.tv_date, stampToDate(item.payTime));

        helper.setText(R.id.tv_price,mContext.getString(R.string.price_format2, item.payNum));

        // Channel 1 sets the WeChat icon and label and channel 2 sets the Alipay ones; any other
        // value sets neither view.
        switch (item.payChannel){
            case 1:
                helper.setImageResource(R.id.iv_pay_way,R.mipmap.icon_pick_wecha);
                helper.setText(R.id.tv_type,"微信支付");
                break;
            case 2:
                helper.setImageResource(R.id.iv_pay_way,R.mipmap.icon_pick_alipay);
                helper.setText(R.id.tv_type,"支付宝支付");
                break;
        }

    }


    /*
    * 将时间戳转换为时间
    */
    public static String stampToDate(String s) {
        // The pattern has no year, and the output follows the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        // s must be plain decimal digits; a null or non-numeric string throws
        // NumberFormatException here.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
