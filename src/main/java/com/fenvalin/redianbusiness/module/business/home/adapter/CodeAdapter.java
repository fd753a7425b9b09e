package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

/**
 * Lists the coupon codes of one store order.
 */
public class CodeAdapter extends BaseQuickAdapter<StoreOrder.CouponInfo, BaseViewHolder> {
    public CodeAdapter() {
        super(R.layout.item_code);
    }

    @Override
    protected void convert(BaseViewHolder h, StoreOrder.CouponInfo d) {
        TextView tvCode = h.getView(R.id.tv_code);
        TextView tvStatus = h.getView(R.id.tv_status);
        if (!TextUtils.isEmpty(d.couponStateName)) {
            h.setText(R.id.tv_status, d.couponStateName);
            // The status label is shown only for couponState 2, 3 or 5. INVISIBLE keeps its space,
            // so the code does not shift between rows.
            if (d.couponState == 2 || d.couponState == 3 || d.couponState == 5) {
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            tvStatus.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(d.couponCode)) {
            if (d.couponState == 2 || d.couponState == 3 || d.couponState == 5) {
                // The same three states draw the code struck through. An empty code clears the
                // text view.
                tvCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvCode.setPaintFlags(tvCode.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvCode.setText(d.couponCode);
        } else {
            tvCode.setText("");
        }
    }

}
