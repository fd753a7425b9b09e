/*
 * Shows a small centered dialog with one call button; tapping it notifies the optional listener
 * and then closes the dialog. The window wraps its content instead of filling the screen width.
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

/**
 * 拨打电话
 */
public class PhoneProtectDialog extends Dialog {

    private View mDialogView;

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public PhoneProtectDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_phone_protect, null);
        mDialogView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the dialog is still showing while the
                // callback executes. With no listener set, the tap only closes the dialog.
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem();
                }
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

    /**
     * Callback for the call button. It takes no arguments because this dialog holds no phone
     * number or other data to pass along.
     */
    public interface OnClickItemListener {

        void onClickItem();
    }
}
