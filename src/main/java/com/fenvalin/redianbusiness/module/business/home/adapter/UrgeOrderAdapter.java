/*
 * Renders orders the customer has chased: the daily order number, reminder count, first reminder
 * time, customer name, phone, address and order creation time, plus a deal button. The button's
 * enabled state, label and rounded background all follow the item's shop-handled flag. The
 * is24Hours value, fixed at construction, picks which of two number views is visible. Taps on the
 * customer-location icon, the call icon and the deal button go to the child-click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;

import java.util.List;

public class UrgeOrderAdapter extends BaseQuickAdapter<OrderInfo.ResultListBean, BaseViewHolder> {
    private boolean is24Hours = false;
    /**
     * Pixel sizes are converted once per adapter instead of on every bind.
     */
    private int dp4 = CommonUtils.dp2px(4);
    private int half = CommonUtils.dp2px(0.5f);

    public UrgeOrderAdapter(@Nullable List<OrderInfo.ResultListBean> data, boolean is24Hours) {
        super(R.layout.item_urge_order, data);
        this.is24Hours = is24Hours;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.ResultListBean item) {
        // Both number views always receive the same text below; only their visibility differs, and
        // that depends on the mode, not on the item.
        if (is24Hours) {
            helper.setVisible(R.id.tv_no_2, true);
            helper.setVisible(R.id.tv_no, false);
        } else {
            helper.setVisible(R.id.tv_no_2, false);
            helper.setVisible(R.id.tv_no, true);
        }
        helper.setVisible(R.id.tv_create_time,true);
        helper.setText(R.id.tv_no, item.getOrderNoToday())
                .setText(R.id.tv_no_2, item.getOrderNoToday())
                .setText(R.id.tv_tips, String.format("催单%d次", item.getReminderNum()))
                .setText(R.id.tv_time, String.format("首次催单时间：%s", DataUtil.getHHmmss(item.getReminderTime())))
                .setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_phone, item.getCustomerPhone())
                .setText(R.id.tv_address, "地址：" + item.getCustomerAddress())
                .setText(R.id.tv_create_time, "下单时间：" + DataUtil.getDateBy6(item.getOrderCreateTime()));

        TextView tvDeal = helper.getView(R.id.tv_deal);
        // A handled flag of 0 means the order still needs action, so the button is enabled with
        // the "handle now" label; any other value disables it and shows the handled label.
        tvDeal.setEnabled(item.getIsShopDispose()==0);
        tvDeal.setText(item.getIsShopDispose() == 0 ? "立即处理" : "已处理");
        tvDeal.setBackground(getDrawable(item.getIsShopDispose()== 1));
        helper.addOnClickListener(R.id.iv_location_of_customer, R.id.iv_call_customer, R.id.tv_deal);
    }

    /**
     * Builds a new rounded drawable with a 4dp radius on each call: grey when success is true, red
     * otherwise.
     */
    private Drawable getDrawable(boolean success) {
        return new DrawableCreator.Builder().setCornersRadius(dp4).setSolidColor(Color.parseColor(success ? "#CCCCCC" : "#EA3130")).build();
    }
}
