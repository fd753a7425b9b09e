/*
 * Renders order reminder entries. Each row shows the day's order number, reminder count, first
 * reminder time, consignee name, phone and address, and order creation time. A handle button takes
 * its text, enabled state and colour from isShopDispose. Location, call and handle taps go to the
 * host through child-click listeners, and the host must refresh the row after marking it handled.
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
import com.fenvalin.redianbusiness.module.entity.ReminderList;

import java.util.List;

public class ReminderAdapter extends BaseQuickAdapter<ReminderList, BaseViewHolder> {

    /**
     * Corner radius in pixels, computed once per adapter and used by getDrawable.
     */
    private int dp4 = CommonUtils.dp2px(4);
    private int half = CommonUtils.dp2px(0.5f);

    public ReminderAdapter(@Nullable List<ReminderList> data) {
        super(R.layout.item_urge_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReminderList item) {
        // tv_no is hidden and tv_no_2 is shown on every bind, so although both get the order
        // number, only tv_no_2 shows it.
        helper.setVisible(R.id.tv_no_2,true);
        helper.setVisible(R.id.tv_no,false);
        helper.setVisible(R.id.tv_create_time,true);
        // %d takes getWhichReminder(), so a count of 2 shows "催单2次"; both times go through
        // DataUtil.getHHmmss.
        helper.setText(R.id.tv_no, item.getTodayOrderNo())
                .setText(R.id.tv_no_2, item.getTodayOrderNo())
                .setText(R.id.tv_tips, String.format("催单%d次", item.getWhichReminder()))
                .setText(R.id.tv_time, String.format("首次催单时间：%s", DataUtil.getHHmmss(item.getFirstReminderTime())))
                .setText(R.id.tv_name, item.getConsigneeName())
                .setText(R.id.tv_phone, item.getConsigneePhone())
                .setText(R.id.tv_address, "地址：" + item.getAddress())
                .setText(R.id.tv_create_time, "下单时间：" + DataUtil.getHHmmss(item.getOrderCreatedAt()));
        TextView tvDeal = helper.getView(R.id.tv_deal);
        // The button is enabled only when isShopDispose is 0, and its text switches between the
        // act-now and handled labels by the same test.
        tvDeal.setEnabled(item.getIsShopDispose() == 0);
        tvDeal.setText(item.getIsShopDispose() == 0 ? "立即处理" : "已处理");

        // The background is grey when isShopDispose is 1 and red otherwise.
        tvDeal.setBackground(getDrawable(item.getIsShopDispose() == 1));

        helper.addOnClickListener(R.id.iv_location_of_customer, R.id.iv_call_customer, R.id.tv_deal);
    }

    /**
     * Builds a new solid rounded drawable on each call, #CCCCCC when processed and #EA3130
     * otherwise, with corners of dp4.
     */
    private Drawable getDrawable(boolean processed) {

        return new DrawableCreator.Builder()
                .setCornersRadius(dp4)
                .setSolidColor(Color.parseColor(processed ? "#CCCCCC" : "#EA3130"))
                .build();

    }
}
