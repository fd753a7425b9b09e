/*
 * Binds one row per daily settlement record. convert derives the business label, the settlement
 * estimate and the income label from shopType, shows totalAmount, and shows the sum of the two
 * fees. Taps on the arrow and the charge title are passed to the list's child-click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.DailyDetail;

import java.math.BigDecimal;

/**
 * 单日交易明细适配器
 */
public class SingleDetailAdapter extends BaseQuickAdapter<DailyDetail, BaseViewHolder> {

    public SingleDetailAdapter() {
        super(R.layout.item_single_day_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyDetail item) {
        View line = helper.getView(R.id.line);

        TextView tv_business_type = helper.getView(R.id.tv_business_type);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_income_type = helper.getView(R.id.tv_income_type);

        TextView tv_receivable_amount = helper.getView(R.id.tv_receivable_amount);
        TextView tv_plat_service_charge = helper.getView(R.id.tv_plat_service_charge);


        // Only the first row by layout position hides its divider. The explicit VISIBLE branch
        // matters because a recycled holder that once sat at position 0 would otherwise keep its
        // divider hidden.
        if (helper.getLayoutPosition() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // The constant is compared first, so a null shopType matches no branch instead of
        // throwing; the three order types differ from the code-payment case in settlement wording
        // and income label.
        if ("SCANCODE".equals(item.shopType)){/*扫码支付的，T+1结算*/
            tv_date.setText("预估结算日期：1个工作日内");
            tv_business_type.setText("收款码业务");
            tv_income_type.setText("当日收款金额");
        }else if ("TAKEOUT".equals(item.shopType)){/*外卖，T+3结算*/
            tv_date.setText("预估结算日期：3个工作日内");
            tv_business_type.setText("外卖订单");
            tv_income_type.setText("当日订单金额");

        }else if ("TO_SHOP".equals(item.shopType)){/*到店订单T+1*/
            tv_date.setText("预估结算日期：1个工作日内");
            tv_business_type.setText("到店订单");
            tv_income_type.setText("当日订单金额");

        }else if ("SCAN_ORDER".equals(item.shopType)){/*扫码点单T+1*/
            tv_date.setText("预估结算日期：1个工作日内");
            tv_business_type.setText("扫码点单");
            tv_income_type.setText("当日订单金额");
        }
        tv_receivable_amount.setText(mContext.getString(R.string.price_format2, item.totalAmount));

        // Both fees must be non-null to show a total. For example, platformFee 1.20 plus umsFee
        // 0.30 gives 1.50, formatted through price_format2. If either fee is missing, the field is
        // blanked rather than showing a partial sum.
        if (item.umsFee != null && item.platformFee !=null){//银联手续费跟平台手续费
            BigDecimal chargr =item.platformFee.add(item.umsFee);
            tv_plat_service_charge.setText(mContext.getString(R.string.price_format2, chargr));
        } else {
            tv_plat_service_charge.setText("");
        }

        // Both views are registered so that the fee-detail tap works from either the arrow or the
        // title.
        helper.addOnClickListener(R.id.iv_arrow);
        helper.addOnClickListener(R.id.tv_charge_title);
    }
}
