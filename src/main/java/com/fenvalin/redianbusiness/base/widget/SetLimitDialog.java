/*
 * Shows a centered dialog with one numeric text field, prefilled from a balance string, where a
 * limit is entered and passed as text to a listener on confirm. A TextWatcher trims input as it is
 * typed, keeping at most two decimals and capping whole numbers at 999999. The confirm button
 * rejects negative or unparsable input before calling the listener, and cancel only dismisses.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;

/**
 * description: 设置冻结额度弹窗
 */
public class SetLimitDialog extends Dialog {

    private EditText mEdtLimit;

    private OnSetListener mOnSetListener;

    public void setOnSetListener(OnSetListener onSetListener) {
        this.mOnSetListener = onSetListener;
    }

    /**
     * balance may be null or empty, which leaves the field blank.
     */
    public SetLimitDialog(@NonNull Context context, String balance) {
        super(context, R.style.TakePhoneDialog);
        init(context, balance);
    }

    private View mDialogView;

    private void init(Context context, String balance) {

        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_limit, null);
        mEdtLimit = mDialogView.findViewById(R.id.edt_limit);
        if (!TextUtils.isEmpty(balance)) {
            // Prefill keeps at most the first 9 characters and puts the cursor at the end. For
            // example, "1234567.891" becomes "1234567.8".
            if (balance.length() > 9) {
                mEdtLimit.setText(balance.substring(0, 9));
                mEdtLimit.setSelection(balance.substring(0, 9).length());
            } else {
                mEdtLimit.setText(balance);
                mEdtLimit.setSelection(balance.length());
            }
        }
        mEdtLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Calling setText here runs this watcher again on the shortened text. That text
                // then passes the checks and is left unchanged.
                if (editable.toString().trim().length() > 0) {
                    String cs = editable.toString().trim();
                    int posDot = cs.indexOf(".");
                    // A lone dot is left for the user to continue, since passing it to parseDouble
                    // below would throw.
                    if (cs.equals(".")) {
                        return;
                    }
                    if (posDot > 0) {
                        // Digits after the dot beyond two are cut. "12.345" has posDot 2 and three
                        // decimals, so it becomes "12.34" with the cursor at 5.
                        if (cs.length() - posDot - 1 > 2) {
                            mEdtLimit.setText(editable.subSequence(0, posDot + 2 + 1));
                            mEdtLimit.setSelection(posDot + 2 + 1);
                            return;
                        }
                        // With a dot, input is capped at 9 characters; for example, "123456.78"
                        // fits exactly.
                        if (editable.toString().trim().length() > 9) {

                            mEdtLimit.setText(editable.subSequence(0, 9));
                            mEdtLimit.setSelection(9);
                        }
                    } else {
                        if (Double.parseDouble(cs) > 999999) {
                            ToastUtils.showShort("冻结额度不能超过999999～");
                            mEdtLimit.setText("999999");
                        }
                        if (Double.parseDouble(cs) < 0) {
                            ToastUtils.showShort("冻结额度不能小于0～");
                            mEdtLimit.setText("0");
                        }
                    }
                }
            }
        });

        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSetListener != null) {
                    // Empty input skips parsing and reaches onSet as an empty string. Unparsable
                    // input returns without a message.
                    if(!TextUtils.isEmpty(mEdtLimit.getText().toString().trim())) {
                        try {
                            if (Float.parseFloat(mEdtLimit.getText().toString().trim()) < 0) {
                                ToastUtils.showShort("冻结额度不能小于0～");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    // The dialog stays open after onSet; the listener, the cancel button, back or
                    // an outside touch closes it.
                    mOnSetListener.onSet(mEdtLimit.getText().toString().trim());
                }
            }
        });

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        Window window = getWindow();
        // Padding of 96 pixels on each side of the decor view, with the width matched to the
        // parent, leaves a margin at both screen edges.
        window.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public interface OnSetListener {
        void onSet(String limit);
    }
}
