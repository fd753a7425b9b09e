/*
 * Lets the user pick one order-cancellation reason from image toggles in a centred dialog and
 * submit it. ButterKnife binds the views and routes their clicks to onViewClicked. Picking a
 * reason clears every toggle, selects the tapped one and records a code from "1" to "5". Submit
 * passes the last code to the listener and dismisses. A tap outside or Back also closes the
 * dialog, without a callback.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;

/**
 * 取消订单弹窗
 */
public class CancelOrderReasonDialog extends Dialog {
    private View mDialogView;
    private OnClickItemListener mOnClickItemListener;
    private TextView mTvCancel;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    @BindView(R2.id.iv_no_receive)
    ImageView ivNoReceive;
    @BindView(R2.id.iv_speed_low)
    ImageView ivSpeedLow;
    @BindView(R2.id.iv_no_send)
    ImageView ivNoSend;
    @BindView(R2.id.iv_damage)
    ImageView ivDamage;
    @BindView(R2.id.tv_sumit)
    TextView tvSubmit;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv5)
    TextView tv5;
    @BindView(R2.id.iv_driver_bad_attitude)
    ImageView ivDriverBadAttitude;
    @BindView(R2.id.cl_driver_reason)
    ConstraintLayout clDriverReason;
    private Unbinder mUnbinder;
    private int currentSelect;
    private String reason;
    private final int USER = 1;
    private final int DRIVER = 2;

    public CancelOrderReasonDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    /**
     * Annotations use R2 ids because library-module R fields are not compile-time constants, while
     * the runtime comparisons use R ids; the same limit is why this is an if-else chain, not a
     * switch.
     */
    @OnClick({R2.id.iv_user, R2.id.iv_driver, R2.id.iv_no_receive, R2.id.iv_speed_low, R2.id.iv_no_send, R2.id.iv_damage, R2.id.iv_driver_bad_attitude, R2.id.tv_sumit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_no_receive) {
            // Each reason branch clears all toggles before selecting one, so at most one stays
            // selected.
            reason = "1";
            initAllCheckBtn();
            ivNoReceive.setSelected(true);
        } else if (id == R.id.iv_speed_low) {
            reason = "2";
            initAllCheckBtn();
            ivSpeedLow.setSelected(true);
        } else if (id == R.id.iv_no_send) {
            reason = "3";
            initAllCheckBtn();
            ivNoSend.setSelected(true);
        } else if (id == R.id.iv_damage) {
            reason = "4";
            initAllCheckBtn();
            ivDamage.setSelected(true);
        } else if (id == R.id.iv_driver_bad_attitude) {
            reason = "5";
            initAllCheckBtn();
            ivDriverBadAttitude.setSelected(true);
        } else if (id == R.id.tv_sumit) {
            if (mOnClickItemListener != null) {
                // If nothing was picked, reason is still null and is passed as such.
                mOnClickItemListener.onClickItem(reason);
            }
            dismiss();
        }
    }

    /**
     * Must cover every reason toggle, or an older selection would stay highlighted next to the new
     * one.
     */
    private void initAllCheckBtn() {
        ivNoReceive.setSelected(false);
        ivDriverBadAttitude.setSelected(false);
        ivSpeedLow.setSelected(false);
        ivNoSend.setSelected(false);
        ivDamage.setSelected(false);
    }


    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order_reason, null);
        // Binding happens before setContentView, so the @BindView fields are non-null as soon as
        // the constructor returns.
        mUnbinder = ButterKnife.bind(this, mDialogView);
        initView();
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window mWindow = getWindow();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initView() {

    }

    public interface OnClickItemListener {
        void onClickItem(String reason);
    }
}
