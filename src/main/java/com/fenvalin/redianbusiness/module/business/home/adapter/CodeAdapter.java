/*
 * Lists the coupons of a StoreOrder, one row per CouponInfo, with the coupon code and a status
 * label. The label is shown only when couponStateName is non-empty and couponState is 2, 3 or 5.
 * The same three states also strike through the code.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

public class CodeAdapter extends BaseQuickAdapter<StoreOrder.CouponInfo, BaseViewHolder> {
    public CodeAdapter() {
        super(R.layout.item_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrder.CouponInfo item) {
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvStatus = helper.getView(R.id.tv_status);
        if (!TextUtils.isEmpty(item.couponStateName)) {
            helper.setText(R.id.tv_status, item.couponStateName);
            // Example: couponState 3 with a name shows the label, while state 1 hides it.
            // INVISIBLE keeps the label's space in the layout, so the rows stay aligned.
            if (item.couponState == 2 || item.couponState == 3 || item.couponState == 5) {
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            tvStatus.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.couponCode)) {
            if (item.couponState == 2 || item.couponState == 3 || item.couponState == 5) {
                // The same three states draw the code struck through. An empty code clears the
                // text view.
                tvCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Masking out only the strike-through bit keeps the other paint flags. A reused
                // row view may still carry the strike from an earlier coupon, so the bit has to be
                // cleared here.
                tvCode.setPaintFlags(tvCode.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvCode.setText(item.couponCode);
        } else {
            tvCode.setText("");
        }
    }

}
