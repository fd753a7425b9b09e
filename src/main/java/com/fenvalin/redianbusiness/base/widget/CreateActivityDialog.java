/*
 * Shows a full-width bottom sheet with three options, each of which calls its own optional
 * listener when tapped. The three setters only store a listener, and the click handlers built in
 * init read the fields at click time. Listeners may therefore be set before or after the dialog is
 * shown, and an option with no listener does nothing. None of the options dismisses the dialog, so
 * the caller must close it or rely on an outside tap or back.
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

import com.fenvalin.redianbusiness.base.R;

public class CreateActivityDialog extends Dialog {
    private View mDialogView;
    private OnCouponListener mOnCouponListener;
    private OnReduceListener mOnReduceListener;
    private OnFanListener mOnFanListener;

    public void setOnReduceListener(OnReduceListener onReduceListener) {
        mOnReduceListener = onReduceListener;
    }

    public void setOnCouponListener(OnCouponListener onCouponListener) {
        mOnCouponListener = onCouponListener;
    }

    public void setOnFanListener(OnFanListener onFanListener) {
        mOnFanListener = onFanListener;
    }

    public CreateActivityDialog(@NonNull Context context) {
        // Runs init from the constructor, so the view, click handlers and window layout are all in
        // place as soon as the dialog exists.
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_create_activity, null);
        mDialogView.findViewById(R.id.tv_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCouponListener != null){
                    mOnCouponListener.onCoupon();
                }
            }
        });
        mDialogView.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReduceListener != null){
                    mOnReduceListener.onReduce();
                }
            }
        });
        mDialogView.findViewById(R.id.tv_fan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFanListener != null){
                    mOnFanListener.onFan();
                }
            }
        });
        setContentView(mDialogView);
        // Both an outside tap and back cancel the dialog, and these are the only ways it closes
        // unless the caller calls dismiss.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width pins the sheet to the lower edge across the full
        // screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    public interface OnCouponListener {
        void onCoupon();
    }

    public interface OnReduceListener {
        void onReduce();
    }

    public interface OnFanListener {
        void onFan();
    }
}
