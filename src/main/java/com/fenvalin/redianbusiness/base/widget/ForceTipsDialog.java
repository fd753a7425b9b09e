/*
 * Shows a centered dialog that the user cannot dismiss with back or an outside tap. Its agree
 * button only reports to an optional listener and never dismisses the dialog, so the caller must
 * call dismiss from that callback or elsewhere.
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

public class ForceTipsDialog extends Dialog implements View.OnClickListener {

    private View mDialogView;
    /**
     * This field uses the nested no-argument listener type declared below, which shadows the other
     * OnClickListener types by simple name inside this class.
     */
    private OnClickListener mOnClickListener;


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_agree) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public ForceTipsDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_base4, null);
        mDialogView.findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        setContentView(mDialogView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, so with MATCH_PARENT width the visible margin of 96 on
        // each side changes with screen density.
        window.getDecorView().setPadding(96,0,96,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface OnClickListener {
        void onClick();
    }
}
