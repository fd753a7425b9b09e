/*
 * Displays an order's income breakdown in a centred dialog. Customer payment and projected income
 * are shown with a ¥ prefix; the platform service charge, UMS fee and commission are shown as
 * deductions with a -¥ prefix. Each amount is passed through StringUtil.format2DecimalPrice first.
 * The Sure button, a tap outside or Back closes the dialog.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

public class ActualIncomeDialog extends Dialog {
    private View mDialogView;
    private StoreOrder.OrderList mData;
    private TextView mTvSure;
    private TextView mTvPredictIncome;
    private TextView mTvCharge;
    private TextView mTvCustomerPay;
    private TextView mTvCommissionFee;
    private TextView mTvShippingFee;
    private TextView mTvShipFee;
    private TextView mTvChargeFee;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    private OnClickItemListener mOnClickItemListener;

    public ActualIncomeDialog(@NonNull Context context, StoreOrder.OrderList orderList) {
        super(context, R.style.TakePhoneDialog);
        mData = orderList;
        init(context);
    }


    /**
     * Runs from the constructor, so all text is filled before show(); with a null order the amount
     * views keep the layout's own text.
     */
    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_predict_income, null);
        mTvShipFee = mDialogView.findViewById(R.id.tv_ship_fee);
        mTvChargeFee = mDialogView.findViewById(R.id.tv_charge_fee);
        mTvShippingFee = mDialogView.findViewById(R.id.tv_shipping_fee);
        mTvSure = mDialogView.findViewById(R.id.tv_sure);


        mTvPredictIncome = mDialogView.findViewById(R.id.tv_predict_income);
        mTvCharge = mDialogView.findViewById(R.id.tv_charge);
        mTvCustomerPay = mDialogView.findViewById(R.id.tv_customer_pay);
        mTvCommissionFee = mDialogView.findViewById(R.id.tv_commissionFee);
        // These two labels are set in code, overriding whatever the layout holds.
        mTvShipFee.setText("平台手续费");
        mTvChargeFee.setText("银联手续费");
        if (mData != null) {
            // The formatted string from format2DecimalPrice is appended after the currency sign
            // unchanged.
            mTvCustomerPay.setText("¥" + StringUtil.format2DecimalPrice(mData.payment));
            mTvShippingFee.setText("-¥" + StringUtil.format2DecimalPrice(mData.platformServiceCharge));
            mTvCharge.setText("-¥" + StringUtil.format2DecimalPrice(mData.umsFee));
            mTvCommissionFee.setText("-¥" + StringUtil.format2DecimalPrice(mData.commissionFee));
            mTvPredictIncome.setText("¥" + StringUtil.format2DecimalPrice(mData.projectedIncome));
        }
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(mDialogView);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        // Changing lp has no effect until it is passed back through setAttributes; width becomes
        // WRAP_CONTENT so the dialog sizes to its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window mWindow = getWindow();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }
}
