/*
 * Shows a dialog with three editable rates (aggregate pay, in-store ordering, scan ordering)
 * prefilled from an AgentInfo whose rates are multiplied by 100 for display. Each field has its
 * own TextWatcher that limits input while typing: values over 100 are replaced by "99", and text
 * is cut to two decimals and five characters. The confirm button checks that every non-empty field
 * is at least 0.25, then hands the three trimmed strings to the OnReduceListener. Cancel only
 * dismisses. Without a listener set through setOnReduceListener, confirm does nothing.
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
import com.fenvalin.redianbusiness.module.entity.AgentInfo;

import java.math.BigDecimal;

/**
 * 修改费率的弹窗dialog
 */

public class ChangeRateDialog extends Dialog {
    /**
     * All three fields follow the same rules and differ only in their toast text.
     */
    private EditText mEdtPayRate;
    private EditText mEdtStoreRate;
    private EditText mEdtScanRate;

    /**
     * Stays null until setOnReduceListener is called; confirm checks it before doing any
     * validation.
     */
    private OnReduceListener mOnReduceListener;
    private View mDialogView;

    //定义接口
    public interface OnReduceListener {
        /**
         * Receives the trimmed text exactly as typed, in display units (already ×100). A field
         * left empty skips validation and arrives as an empty string.
         */
        void onReduce(String payRate, String storeRate, String scanRate);
    }

    public void setOnReduceListener(OnReduceListener onReduceListener) {
        this.mOnReduceListener = onReduceListener;
    }

    public ChangeRateDialog(@NonNull Context context, AgentInfo agentInfo) {
        super(context, R.style.TakePhoneDialog);
        init(context, agentInfo);
    }

    private void init(Context context, AgentInfo info) {
        // Inflated with a null parent, so the root's XML layout size is not applied; the window
        // width is set explicitly at the end of init.
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_change_rate, null);
        mEdtPayRate = mDialogView.findViewById(R.id.edt_pay_rate);
        mEdtStoreRate = mDialogView.findViewById(R.id.edt_reach_store_rate);
        mEdtScanRate = mDialogView.findViewById(R.id.edt_scan_rate);

        if (info.offlineRate != null && !TextUtils.isEmpty(info.offlineRate.toString())) {
            // BigDecimal keeps the scale of the product, e.g. 0.0038 × 100 gives "0.3800". The
            // watchers are attached only afterwards, so this four-decimal prefill is not trimmed
            // until the user edits it.
            mEdtPayRate.setText(info.offlineRate.multiply(new BigDecimal(100)).toString());
        }
        if (info.inStoreRate != null && !TextUtils.isEmpty(info.inStoreRate.toString())) {
            mEdtStoreRate.setText(info.inStoreRate.multiply(new BigDecimal(100)).toString());
        }
        if (info.scanRate != null && !TextUtils.isEmpty(info.scanRate.toString())) {
            mEdtScanRate.setText(info.scanRate.multiply(new BigDecimal(100)).toString());
        }

        mEdtPayRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText inside afterTextChanged re-enters this watcher. Each correction
                // leaves text that passes on the second run, e.g. "12.345" → "12.34", which then
                // has two decimals and five characters.
                if (s.toString().trim().length() > 0) {
                    String content = s.toString().trim();
                    // A leading dot gives index 0 and falls through to the else branch;
                    // Float.parseFloat(".5") parses as 0.5 there.
                    int index = content.indexOf(".");
                    // A lone "." would make Float.parseFloat throw, so it is left alone until more
                    // is typed.
                    if (content.equals(".")) {
                        return;
                    }
                    if (index > 0) {//包含小数点
                        // Anything above 100, e.g. "100.5", is replaced by "99", not by 100.
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("聚合支付费率不能超过100～");
                            mEdtPayRate.setText("99");
                            return;
                        }
                        // Counts digits after the dot: for "3.456" index is 1 and len is 3, so the
                        // text is cut to subSequence(0, 4) = "3.45" with the cursor placed at the
                        // end.
                        int len = content.length() - index - 1;
                        if (len > 2) {//不能超过2位
                            mEdtPayRate.setText(s.subSequence(0, index + 3));
                            mEdtPayRate.setSelection(index + 3);
                            return;
                        }

                        // When a dot is present, the text is also capped at five characters, e.g.
                        // "100.00" becomes "100.0".
                        if (s.toString().trim().length() > 5) {
                            mEdtPayRate.setText(s.subSequence(0, 5));
                            mEdtPayRate.setSelection(5);
                        }

                    } else {//无小数点或以小数点开头
                        // Covers whole numbers and leading-dot input; e.g. "150" becomes "99".
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("聚合支付费率不能超过100～");
                            mEdtPayRate.setText("99");
                            return;
                        }
                        if (Float.parseFloat(content) < 0) {
                            ToastUtils.showShort("聚合支付费率不能小于0.25～");
                            mEdtPayRate.setText("0.25");
                            return;
                        }
                    }
                }
            }
        });


        // Same rules as the pay-rate watcher, applied to the in-store field.
        mEdtStoreRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    String content = s.toString().trim();
                    int index = content.indexOf(".");
                    if (content.equals(".")) {
                        return;
                    }
                    if (index > 0) {//包含小数点
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("到店点餐费率不能超过100～");
                            mEdtStoreRate.setText("99");
                            return;
                        }
                        int len = content.length() - index - 1;
                        if (len > 2) {//不能超过2位
                            mEdtStoreRate.setText(s.subSequence(0, index + 3));
                            mEdtStoreRate.setSelection(index + 3);
                            return;
                        }

                        if (s.toString().trim().length() > 5) {
                            mEdtStoreRate.setText(s.subSequence(0, 5));
                            mEdtStoreRate.setSelection(5);
                        }

                    } else {//无小数点或以小数点开头
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("到店点餐费率不能超过100～");
                            mEdtStoreRate.setText("99");
                            return;
                        }
                        if (Float.parseFloat(content) < 0) {
                            ToastUtils.showShort("到店点餐费率不能小于0.25～");
                            mEdtStoreRate.setText("0.25");
                            return;
                        }
                    }
                }
            }
        });

        // Same rules again, applied to the scan field.
        mEdtScanRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    String content = s.toString().trim();
                    int index = content.indexOf(".");
                    if (content.equals(".")) {
                        return;
                    }
                    if (index > 0) {//包含小数点
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("扫码点餐费率不能超过100～");
                            mEdtScanRate.setText("99");
                            return;
                        }
                        int len = content.length() - index - 1;
                        if (len > 2) {//不能超过2位
                            mEdtScanRate.setText(s.subSequence(0, index + 3));
                            mEdtScanRate.setSelection(index + 3);
                            return;
                        }

                        if (s.toString().trim().length() > 5) {
                            mEdtScanRate.setText(s.subSequence(0, 5));
                            mEdtScanRate.setSelection(5);
                        }

                    } else {//无小数点或以小数点开头
                        if (Float.parseFloat(content) > 100) {
                            ToastUtils.showShort("扫码点餐费率不能超过100～");
                            mEdtScanRate.setText("99");
                            return;
                        }
                        if (Float.parseFloat(content) < 0) {
                            ToastUtils.showShort("扫码点餐费率不能小于0.25～");
                            mEdtScanRate.setText("0.25");
                            return;
                        }
                    }
                }
            }
        });

        // Closes without calling the listener, so the edited values are discarded.
        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored entirely, including validation.
                if (mOnReduceListener != null) {
                    if (!TextUtils.isEmpty(mEdtPayRate.getText().toString().trim())) {
                        // The lone "." is rejected before parsing because parseFloat cannot read
                        // it. A value such as "0.2" is below 0.25, so the handler shows a toast
                        // and stops with the dialog still open. The fields are checked in order
                        // (pay, store, scan) and the first failure ends the check.
                        if (".".equals(mEdtPayRate.getText().toString().trim()) || Float.parseFloat(mEdtPayRate.getText().toString().trim()) < 0.25) {
                            ToastUtils.showShort("聚合支付费率不能小于0.25～");
                            return;
                        }
                    }


                    if (!TextUtils.isEmpty(mEdtStoreRate.getText().toString().trim())) {
                        if (".".equals(mEdtStoreRate.getText().toString().trim()) || Float.parseFloat(mEdtStoreRate.getText().toString().trim()) < 0.25) {
                            ToastUtils.showShort("到店点餐费率不能小于0.25～");
                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(mEdtScanRate.getText().toString().trim())) {
                        if (".".equals(mEdtScanRate.getText().toString().trim()) || Float.parseFloat(mEdtScanRate.getText().toString().trim()) < 0.25) {
                            ToastUtils.showShort("扫码点餐费率不能小于0.25～");
                            return;
                        }
                    }

                    // Reached only when every non-empty field passes; this handler does not
                    // dismiss the dialog itself.
                    mOnReduceListener.onReduce(mEdtPayRate.getText().toString().trim(), mEdtStoreRate.getText().toString().trim(), mEdtScanRate.getText().toString().trim());
                }
            }
        });

        setContentView(mDialogView);
        // Touching outside the dialog or pressing back closes it, the same as cancel, with no
        // callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        getWindow().setGravity(Gravity.CENTER);
        Window window = getWindow();
        // The 96 px padding on each side together with the MATCH_PARENT width leaves side margins;
        // because the units are raw pixels, the visible margin shrinks on denser screens.
        window.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Needed because the null-parent inflation would otherwise leave the window at its default
        // width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
