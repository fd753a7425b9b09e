/*
 * Shows a centered dialog sized to its content, with a single action that notifies an optional
 * listener and then closes the dialog.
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

public class ExplainChargeDialog extends Dialog {
    private View mDialogView;
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public ExplainChargeDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_explain_charge, null);
        mDialogView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null){
                    mOnClickItemListener.onClickItem();
                }
                // Dismisses whether or not a listener is set, and only after the listener returns,
                // so the listener runs while the dialog is still showing.
                dismiss();
            }
        });
        setContentView(mDialogView);
        // An outside tap or back also closes the dialog, and in that case the listener is not
        // called.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT lets the inflated layout decide the width instead of stretching the dialog
        // across the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnClickItemListener {
        void onClickItem();
    }
}
