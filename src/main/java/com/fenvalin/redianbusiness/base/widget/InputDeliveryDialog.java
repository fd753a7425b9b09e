/*
 * Collects one numeric value in a centered dialog whose mode is fixed by the type passed at
 * construction: type 1 takes a decimal price, and any other type takes a whole number of up to
 * three digits. Two watchers shape the price text as it is typed. The sure button passes the
 * trimmed text to an optional listener without closing the dialog, so only the close icon, back or
 * the caller dismisses it.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

public class InputDeliveryDialog extends Dialog {
    private View mDialogView;
    private OnClickItemListener mOnClickItemListener;
    private EditText mEditText;
    private TextView mTvTips;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public InputDeliveryDialog(@NonNull Context context, final int type) {
        super(context, R.style.TakePhoneDialog);
        init(context, type);
    }

    private void init(Context context, final int type) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input_delivery, null);
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    // No range or emptiness check happens here; the listener receives whatever
                    // text the field holds, which may be an empty string.
                    mOnClickItemListener.onClickItem(mEditText.getText().toString().trim());
                }
            }
        });
        mDialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEditText = mDialogView.findViewById(R.id.edt);
        mTvTips = mDialogView.findViewById(R.id.tv_tips);
        if (type == 1) {
            mTvTips.setText("请填写你的起送价，不得低于20元");
            mEditText.setHint("请输入价格");
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            mTvTips.setText("请填写你的配送费商家摊比(40%~60%之间)");
            mEditText.setHint("请输入商家摊比(%)");
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(3) stops input at three characters, so 100 fits but 1000 does not.
            InputFilter[] filters = {new InputFilter.LengthFilter(3)};
            mEditText.setFilters(filters);
        }
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 1) {
                    String contents = s.toString();
                    if (contents.contains(".")) {
                        // This index points just past two decimal digits. For 12.345 the dot is at
                        // 2 and the index is 5; since 5 < 6, the text becomes 12.34. The setText
                        // call re-enters this watcher, which then finds the index equal to the
                        // length and stops.
                        int index = contents.indexOf(".") + 3;
                        if (index < contents.length()) {
                            String newContent = contents.substring(0, index);
                            mEditText.setText(newContent);
                            mEditText.setSelection(newContent.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type != 1) {
                    return;
                }
                String text = s.toString();
                int pos = text.indexOf(".");
                // Each deletion below uses the cursor position, so the character just before the
                // cursor, normally the one just typed, is removed.
                int selecton = mEditText.getSelectionStart();
                if (pos < 0) {
                    // Without a dot, the value may have at most six digits; typing a seventh
                    // removes it.
                    if (text.length() <= 6) {
                        return;
                    } else {
                        s.delete(selecton - 1, selecton);
                        return;
                    }
                }
                // With a dot, the integer part may also have at most six digits.
                if (pos > 6) {
                    s.delete(selecton - 1, selecton);
                    return;
                }

                // This counts the digits after the dot and removes the last typed one when there
                // are more than two, a second guard beside the truncation in onTextChanged.
                if (text.length() - pos - 1 > 2) {
                    //截取删除一个
                    s.delete(selecton - 1, selecton);
                    return;
                }
            }
        });
        setContentView(mDialogView);
        // Only back cancels the dialog; outside taps leave it open.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnClickItemListener {
        void onClickItem(String price);
    }
}
