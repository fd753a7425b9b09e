/*
 * Shows the actual income breakdown of one ShopCouponInfo.CouponInfoDetail, reusing the
 * predicted-income layout and relabelling two of its rows. Each amount goes through
 * StringUtil.format2DecimalPrice and gets a currency sign, plus a minus for deductions. Unlike the
 * predicted dialog, it checks no single field for null and changes no row's visibility.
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
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

/**
 * 实际收益
 */
public class RealIncomeDialog extends Dialog {
    private TextView mTvSure;
    private TextView mTvPredictIncome;
    private TextView mTvCharge;
    private TextView mTvShippingFee;
    private TextView mTvCommissionFee;
    private TextView mTvCustomerPay;
    private TextView mTvShipFee;
    private TextView mTvChargeFee;
    private View mDialogView;
    private ShopCouponInfo.CouponInfoDetail mData;
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public RealIncomeDialog(@NonNull Context context, ShopCouponInfo.CouponInfoDetail data) {
        super(context, R.style.TakePhoneDialog);
        mData = data;
        init(context);
    }

    private void init(Context context) {
        // This is the same layout as PredictIncomeDialog, so the views keep their ids but are
        // filled with different fields below.
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_predict_income, null);
        mTvShipFee = mDialogView.findViewById(R.id.tv_ship_fee);
        mTvChargeFee = mDialogView.findViewById(R.id.tv_charge_fee);
        mTvShippingFee = mDialogView.findViewById(R.id.tv_shipping_fee);
        mTvSure = mDialogView.findViewById(R.id.tv_sure);
        mTvPredictIncome = mDialogView.findViewById(R.id.tv_predict_income);
        mTvCharge = mDialogView.findViewById(R.id.tv_charge);
        mTvCustomerPay = mDialogView.findViewById(R.id.tv_customer_pay);
        mTvCommissionFee = mDialogView.findViewById(R.id.tv_commissionFee);
        // The two labels are replaced to fit the values written below: platformFee goes to
        // tv_shipping_fee and umsFee goes to tv_charge.
        mTvShipFee.setText("平台手续费");
        mTvChargeFee.setText("银联手续费");
        // Only mData is null-checked. Each field is handed to format2DecimalPrice as it is, so
        // that method's handling of null decides the shown text.
        if (null != mData) {
            mTvCustomerPay.setText("¥" + StringUtil.format2DecimalPrice(mData.payment));
            mTvShippingFee.setText("-¥" + StringUtil.format2DecimalPrice(mData.platformFee));
            mTvCharge.setText("-¥" + StringUtil.format2DecimalPrice(mData.umsFee));
            mTvCommissionFee.setText("-¥" + StringUtil.format2DecimalPrice(mData.commissionFee));
            // merchantFee fills the view the layout uses for predicted income.
            mTvPredictIncome.setText("¥" + StringUtil.format2DecimalPrice(mData.merchantFee));
        }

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
