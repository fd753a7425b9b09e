/*
 * Collects a salesclerk's name and phone in a centred dialog. Sure trims both fields and shows a
 * short toast for the first one that is empty. Otherwise it hands the trimmed values to the
 * listener. The dialog does not close itself after a successful submit, so the listener decides
 * when to dismiss. Cancel, Back or a tap outside closes it without a callback.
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
import android.widget.EditText;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;

public class AddSalesclerkDialog extends Dialog {
    private View mDialogView;
    private EditText mEdtName;
    private EditText mEdtPhone;
    private OnSetListener mOnSetListener;

    public AddSalesclerkDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    public void setOnSetListener(OnSetListener onSetListener) {
        mOnSetListener = onSetListener;
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_salesclerk, null);
        mEdtName = mDialogView.findViewById(R.id.edt_name);
        mEdtPhone = mDialogView.findViewById(R.id.edt_phone);

        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, Sure does nothing at all, not even the empty-field toasts.
                if (mOnSetListener != null) {
                    if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                        ToastUtils.showShort("姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    }
                    // Both values are trimmed again here, so the listener never sees leading or
                    // trailing spaces.
                    mOnSetListener.onSet(mEdtName.getText().toString().trim(), mEdtPhone.getText().toString().trim());
                }
            }
        });


        setContentView(mDialogView);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window mWindow = getWindow();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        // With MATCH_PARENT width, this raw 96-pixel padding on each side (not dp) insets the
        // content from the screen edges.
        mWindow.getDecorView().setPadding(96, 0, 96, 0);

    }

    public interface OnSetListener {
        void onSet(String name, String phone);
    }
}
