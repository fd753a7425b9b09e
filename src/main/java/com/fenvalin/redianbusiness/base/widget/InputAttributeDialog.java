/*
 * Collects a short text entry of at most ten characters in a centered dialog and hands non-empty
 * text to an optional confirm listener. The field is focused during setup and emptied on every
 * show, so one instance can be reused for repeated entries. clear drops the held activity and
 * listener so the caller can release them when it is done with the dialog.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

public class InputAttributeDialog extends Dialog {
    private View mDialogView;
    private Activity mContext;
    private OnClickConfirmListener mOnClickItemListener;
    private EditText mEditText;
    private TextView mTvSure;
    private ImageView mIvClose;


    public void setOnClickItemListener(OnClickConfirmListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }


    public InputAttributeDialog(@NonNull Activity context) {
        super(context, R.style.showKeyboardDialog);
        this.mContext = context;
        init(context);
    }

    /**
     * After this call, confirming only dismisses the dialog because the listener check fails; the
     * dialog itself stays usable.
     */
    public void clear() {
        mContext = null;
        mOnClickItemListener = null;
    }

    private void init(Activity context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_attribute, null);
        mTvSure = mDialogView.findViewById(R.id.tv_sure);
        mIvClose = mDialogView.findViewById(R.id.iv_close);
        mEditText = mDialogView.findViewById(R.id.et_content);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is discarded: the dialog still closes but the listener is not
                // called. Text made only of spaces counts as non-empty here.
                if (mOnClickItemListener != null && mEditText.getText().toString().length()>0) {
                    mOnClickItemListener.onConfirm(mEditText.getText().toString());
                }
                dismiss();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Caps the text at ten characters. For example, pasting 12 characters keeps
                    // the first ten and puts the cursor at the end. The setText call re-enters
                    // this watcher, which then stops because the length is exactly 10.
                    if (s.length() > 10){
                        mEditText.setText(s.subSequence(0,10));
                        mEditText.setSelection(10);
                    }
                }
            }
        });
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        if (mEditText != null) {
            // Runs after super.show so the field is cleared each time the dialog reappears; the
            // empty text passes through the watcher unchanged.
            mEditText.setText("");
        }
    }

    public interface OnClickConfirmListener {
        void onConfirm(String content);
    }
}
