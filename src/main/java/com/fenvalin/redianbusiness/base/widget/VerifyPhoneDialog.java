/*
 * Shows a compact centered dialog with a phone number, a code field, a get-code button, and
 * confirm and close controls. It holds no verification logic. Confirm passes the trimmed code text
 * to OnClickItemListener, and the get-code button passes itself to OnButtonClickListener, leaving
 * requests and button state to the caller. Both listeners are optional and are read only at click
 * time.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

public class VerifyPhoneDialog extends Dialog {
    private View mDialogView;
    private TextView mTvNum;
    private EditText mEtCode;
    private Button mBtn;
    private OnClickItemListener mOnClickItemListener;
    private OnButtonClickListener mButtonClickListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    public interface OnClickItemListener {
        void onClickItem(String num);
    }

    public interface OnButtonClickListener {
        /**
         * Receives the button itself, so the caller can change its text or enabled state directly.
         */
        void onClickItem(Button button);
    }

    public VerifyPhoneDialog(@NonNull Context context
            , String phone) {
        super(context, R.style.TakePhoneDialog);
        init(context, phone);
    }

    private void init(Context context
            , String phone) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_phone, null);
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    // The trimmed text is passed even when empty, so the listener must handle a
                    // blank code.
                    mOnClickItemListener.onClickItem(mEtCode.getText().toString().trim());
                }
            }
        });
        mDialogView.findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClickItem(mBtn);
                }
            }
        });
        mDialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These views are looked up after the click handlers are attached. This works because the
        // handlers read mEtCode and mBtn only when clicked, after init has finished.
        mEtCode = mDialogView.findViewById(R.id.edt_code);
        mTvNum = mDialogView.findViewById(R.id.tv_phone_num);
        mBtn = mDialogView.findViewById(R.id.btn_get_code);
        // A null or empty phone leaves the layout's default text in place.
        if (!TextUtils.isEmpty(phone)) {
            mTvNum.setText(phone);
        }
        setContentView(mDialogView);
        // Outside touches are ignored, while the back key and the close icon still dismiss the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // WRAP_CONTENT width lets the layout's own size decide how wide the centered dialog is.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
