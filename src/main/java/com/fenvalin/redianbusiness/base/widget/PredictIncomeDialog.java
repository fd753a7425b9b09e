/*
 * Shows one order's income breakdown from an OrderInfo.ResultListBean: customer payment, platform
 * service charge, commission, shipping fee and projected income. Each amount is a BigDecimal
 * converted to text by GetBigDecimalUtil.getValue and prefixed with a currency sign; deductions
 * also get a leading minus. The shipping row starts visible and is hidden only for certain fee and
 * consign-mode data. The sure button closes the dialog.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.GetBigDecimalUtil;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;

import java.math.BigDecimal;

/**
 * 预估收益
 */
public class PredictIncomeDialog extends Dialog {
    private TextView mTvSure;
    private TextView mTvPredictIncome;
    private TextView mTvCharge;
    private TextView mTvShippingFee;
    private TextView mTvCommissionFee;
    private TextView mTvCustomerPay;
    private View mDialogView;
    /**
     * May be null, in which case every amount view keeps its layout text.
     */
    private OrderInfo.ResultListBean mData;
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public PredictIncomeDialog(@NonNull Context context, OrderInfo.ResultListBean data) {
        super(context, R.style.TakePhoneDialog);
        // mData must be assigned before init, because init reads it to fill the views.
        mData = data;
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_predict_income, null);
        mTvSure = mDialogView.findViewById(R.id.tv_sure);
        mTvPredictIncome = mDialogView.findViewById(R.id.tv_predict_income);
        mTvCharge = mDialogView.findViewById(R.id.tv_charge);
        mTvShippingFee = mDialogView.findViewById(R.id.tv_shipping_fee);
        mTvCustomerPay = mDialogView.findViewById(R.id.tv_customer_pay);
        View llShippingFee = mDialogView.findViewById(R.id.ll_shipping_fee);
        // The row is made visible first so that only the else branch below can hide it. If
        // getMchPostFee returns null, the row stays visible with its layout text.
        llShippingFee.setVisibility(View.VISIBLE);
        mTvCommissionFee = mDialogView.findViewById(R.id.tv_commissionFee);

        if (null != mData) {
            if (null != mData.getPlatformServiceCharge()) {
                // The BigDecimal is passed as its toString text, and getValue produces the
                // displayed string that follows "-¥".
                mTvCharge.setText("-¥" + GetBigDecimalUtil.getValue(mData.getPlatformServiceCharge().toString()));
            }
            // compareTo ignores scale, so a fee of 0.00 counts as zero and hides the row. A fee of
            // 5.00 with consign mode 3 also hides it.
            if (null != mData.getMchPostFee()) {
                //有运费且配送方式为4时才显示
                if (mData.getMchPostFee().compareTo(new BigDecimal(0)) > 0 && mData.getConsignMode() == 4) {
                    mTvShippingFee.setText("-¥" + GetBigDecimalUtil.getValue(mData.getMchPostFee().toString()));
                } else {
                    mTvShippingFee.setVisibility(View.GONE);
                    llShippingFee.setVisibility(View.GONE);
                }
            }
            //客户支付
            if (null != mData.getPayment()) {
                mTvCustomerPay.setText("¥" + GetBigDecimalUtil.getValue(mData.getPayment().toString()));
            }
            if (null != mData.getProjectedIncome()) {
                mTvPredictIncome.setText("¥" + GetBigDecimalUtil.getValue(mData.getProjectedIncome().toString()));
            }
            if (null != mData.getCommissionFee()) {
                mTvCommissionFee.setText("-¥" + GetBigDecimalUtil.getValue(mData.getCommissionFee().toString()));
            }
        }

        // The sure button only closes the dialog; touching outside or pressing back also cancels
        // it because of the two flags set below.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();//得到dialog的window
        window.setGravity(Gravity.CENTER);//设置显示位置
        WindowManager.LayoutParams params = window.getAttributes();//得到dialog的布局参数
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;//对布局参数的宽度进行修改
        window.setAttributes(params);//保存设置;
    }

    public interface OnClickItemListener {

        void onClickItem(int position);
    }
}
