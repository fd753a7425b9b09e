/*
 * Shows a centered dialog for editing a profit-share percentage. The field starts at proxyRatio,
 * and the value is accepted only when it lies between proxyRatio and defRatio inclusive. The
 * confirm handler checks the trimmed text against both bounds taken from the constructor. If a
 * bound is broken, it shows a toast and resets the field to that bound; otherwise it passes the
 * text to the listener set through setOnSetListener. The dialog stays open after every confirm.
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
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;

public class SetRatioDialog extends Dialog {
    private View mDialogView;
    private OnSetListener mOnSetListener;
    private EditText mEdtLimit;
    private TextView mTvDefRatio;

    public void setOnSetListener(OnSetListener onSetListener) {
        mOnSetListener = onSetListener;
    }

    public interface OnSetListener {
        void onSet(String str);
    }

    public SetRatioDialog(@NonNull Context context, int defRatio, int proxyRatio) {
        super(context, R.style.TakePhoneDialog);
        init(context, defRatio, proxyRatio);
    }

    private void init(Context context, int defRatio, int proxyRatio) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_ratio, null);
        mEdtLimit = mDialogView.findViewById(R.id.edt_limit);
        mTvDefRatio = mDialogView.findViewById(R.id.tv_ratio);
        mTvDefRatio.setText("*可分配分润比例：" + defRatio + "%");
        mEdtLimit.setText(String.valueOf(proxyRatio));
        // Puts the cursor after the prefilled value so that typing appends instead of inserting at
        // the start.
        mEdtLimit.setSelection(String.valueOf(proxyRatio).length());
        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no listener is set or the field is empty or only spaces, so
                // without a listener confirm taps have no effect.
                if (mOnSetListener != null && !TextUtils.isEmpty(mEdtLimit.getText().toString().trim())) {
                    String num = mEdtLimit.getText().toString().trim();
                    // Example with defRatio 30 and proxyRatio 10: input 35 shows the maximum toast
                    // and resets the field to 30, input 5 resets it to 10, and input 20 reaches
                    // onSet as "20".
                    if (Integer.parseInt(num) > defRatio) {
                        ToastUtils.showShort("可配置的最大分润比为" + defRatio + "%");
                        mEdtLimit.setText(String.valueOf(defRatio));
                    } else if (Integer.parseInt(num) < proxyRatio) {
                        ToastUtils.showShort("可配置的最低分润比为" + proxyRatio + "%");
                        mEdtLimit.setText(String.valueOf(proxyRatio));
                    } else {
                        mOnSetListener.onSet(mEdtLimit.getText().toString().trim());
                    }
                }
            }
        });
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        // Padding is in pixels, so together with the MATCH_PARENT width below it leaves a 96-pixel
        // margin on each side of the screen.
        dialogWindow.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

}
