/*
 * Binds orders waiting for merchant action, with status 2 treated as waiting to be accepted and
 * status 3 as waiting for the food to be ready. The status picks the tip text, the confirm label,
 * whether the daily order number is visible, and the tip's left margin. The confirm button gets an
 * amber background for status 3 and red for anything else. Only confirm-button taps go to the
 * child-click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;

import java.util.List;

public class WaitForConfirmOrderAdapter extends BaseQuickAdapter<OrderInfo.ResultListBean, BaseViewHolder> {
    private int dp16 = CommonUtils.dp2px(16);
    private int dp12 = CommonUtils.dp2px(12);

    public WaitForConfirmOrderAdapter(@Nullable List<OrderInfo.ResultListBean> data) {
        super(R.layout.item_wait_for_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.ResultListBean item) {
        helper.addOnClickListener(R.id.tv_confirm);
        TextView tvNo = helper.getView(R.id.tv_no);

        // The tip's existing layout params are changed in place. Statuses other than 2 and 3 set
        // none of the number visibility, margin or texts, so those keep whatever the recycled
        // holder last showed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_tips).getLayoutParams();
        if (item.getOrderStatus() == 2) {
            tvNo.setVisibility(View.GONE);
            // With the number hidden, the tip sits 16dp from the edge; when the number is shown,
            // the margin drops to 12dp.
            layoutParams.leftMargin = dp16;
            helper.setText(R.id.tv_tips, "请尽快确认订单")
                    .setText(R.id.tv_confirm, "确认接单");
        } else if (item.getOrderStatus() == 3) {
            layoutParams.leftMargin = dp12;
            tvNo.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tips, "请尽快出餐")
                    .setText(R.id.tv_confirm, "确认出餐");
        }
        helper.getView(R.id.tv_confirm).setBackground(getDrawable(item.getOrderStatus()));
        tvNo.setText(item.getOrderNoToday());

        // An empty or null name clears the field instead of showing a bare label prefix, and also
        // wipes a name left over from a recycled row.
        if (!TextUtils.isEmpty(item.getCustomerName())) {
            helper.setText(R.id.tv_customer, "顾客：" + item.getCustomerName());
        } else {
            helper.setText(R.id.tv_customer, "");
        }
    }

    /**
     * Status 3 gives amber (#FFBB00) and every other status gives red; the 4dp radius is converted
     * again on each call.
     */
    private Drawable getDrawable(int status) {
        return new DrawableCreator.Builder().setCornersRadius(CommonUtils.dp2px(4)).setSolidColor(Color.parseColor(status == 3 ? "#FFBB00" : "#EA3130")).build();
    }
}
