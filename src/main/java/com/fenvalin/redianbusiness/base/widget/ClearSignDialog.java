/*
 * Shows a confirmation dialog that the back key and outside touches cannot close. init routes both
 * buttons to the dialog's own onClick, which branches on view id: cancel dismisses the dialog, and
 * agree calls the listener set through setOnClickListener.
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

public class ClearSignDialog extends Dialog implements View.OnClickListener {

    private View mDialogView;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    /**
     * Agree does not dismiss the dialog, so the listener must close it if needed. If no listener
     * has been set, agree does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_cancel) {
            dismiss();
        } else if (id == R.id.tv_dialog_agree) {
            if(null != mOnClickListener){
                mOnClickListener.onClick();
            }
        }
    }

    public ClearSignDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_sign, null);
        mDialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        mDialogView.findViewById(R.id.tv_dialog_agree).setOnClickListener(this);

        setContentView(mDialogView);
        // Because of these two settings, the cancel button and the agree listener are the ways the
        // dialog gets closed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * This nested type shadows View.OnClickListener inside the class, which is why the implemented
     * interface is written with its View prefix.
     */
    public interface OnClickListener{
        void onClick();
    }
}
