/*
 * Fills one PayDetail row in a payment-record list. It shows the pay time as month-day and
 * hour:minute, the paid amount through a price format resource, and an icon and label chosen by
 * payChannel. Tapping the row's ConstraintLayout opens PaymentDetailsActivity with the PayDetail
 * under the extra key "BSNL_pay_detail". stampToDate is a static helper that turns the payTime
 * string into display text. The view fields are assigned by PayRecordDetailViewHolder_ViewBinding.
 */
package com.fenvalin.redianbusiness.module.business.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.adapter.BaseViewHolder;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentDetailsActivity;
import com.fenvalin.redianbusiness.module.entity.PayDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 付款记录详情。
 */

public class PayRecordDetailViewHolder extends BaseViewHolder<PayDetail> {
    @BindView(R.id.iv_pay_way)
    ImageView ivPayWay;
    @BindView(R.id.receipt_detail)
    ConstraintLayout receiptDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;

    public PayRecordDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindHolder(Context context, PayDetail data, int index) {
        tvDate.setText(stampToDate(data.payTime));
        // Unlike the date header row, this result is not passed through StringUtil.formatPriceStr.
        tvPrice.setText(context.getString(com.fenvalin.redianbusiness.base.R.string.price_format2, data.payNum));
        // Only channels 1 and 2 set the icon and label. Any other value clears both, so nothing an
        // earlier bound item put into this recycled holder stays.
        switch (data.payChannel) {
            case 1:
                ivPayWay.setImageResource(com.fenvalin.redianbusiness.base.R.mipmap.icon_pick_wecha);
                tvType.setText("微信支付");
                break;
            case 2:
                ivPayWay.setImageResource(com.fenvalin.redianbusiness.base.R.mipmap.icon_pick_alipay);
                tvType.setText("支付宝支付");
                break;
            default:
                ivPayWay.setImageDrawable(null);
                tvType.setText("");
                break;
        }
        // A new listener replaces the earlier one on each bind, so a recycled holder opens the
        // data it currently shows.
        receiptDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaymentDetailsActivity.class);
                // This compiles only because PayDetail matches one of Intent's putExtra overloads,
                // Serializable or Parcelable. The receiving activity must read it under the same
                // key.
                intent.putExtra("BSNL_pay_detail",data);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Treats s as decimal milliseconds since the epoch. A null or non-numeric s throws
     * NumberFormatException. The year is dropped, so the same day in different years prints the
     * same text.
     */
    public static String stampToDate(String s){
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. It uses the device's default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        Long time = new Long(s);     //转换成Long类型用于Data类型的时间戳参数
        return dateFormat.format(new Date(time));
    }
}
