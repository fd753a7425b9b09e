/*
 * Shows a review dialog for an agent application, with pass and reject choices, a checklist and,
 * when accountType is 2, three editable rate fields pre-filled from the AgentInfo. The constructor
 * builds everything in init, which inflates the layout, sets the checklist text, attaches an input
 * watcher to each rate field and attaches click handlers to the two check boxes and two buttons.
 * The confirm button validates the selected branch and hands the trimmed text of all four inputs
 * plus isRefuse to the listener set with setOnReduceListener. With no listener set, confirm does
 * nothing, and confirm never dismisses the dialog itself, so the listener's side must close it.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;

import java.math.BigDecimal;

public class CheckProxyDialog extends Dialog {

    private View mDialogView;
    /**
     * Set by the confirm handler just before the listener call: false on the pass branch and true
     * on the reject branch. If neither box is checked, it keeps its previous value, which starts
     * as false.
     */
    boolean isRefuse;

    private TextView mTvTipsOne, mTvTipsTwo, mTvTipsThree, mTvTipsFour, mTvRefuseReason;
    private CheckBox mCbPass, mCbNoPass;
    private LinearLayout mLlReachStoreRate, mLlPayRate, mLlScanRate;
    private EditText mEdtPayRate, mEdtStoreRate, mEdtScanRate, mEdtRefuseReason;//聚合支付费率，到店点餐费率，扫码点餐费率，拒绝原因

    public void setOnReduceListener(OnReduceListener onReduceListener) {
        mOnReduceListener = onReduceListener;
    }

    /**
     * Null until setOnReduceListener is called; the confirm handler checks it before doing any
     * validation.
     */
    private OnReduceListener mOnReduceListener;

    public CheckProxyDialog(@NonNull Context context, AgentInfo agentInfo) {
        super(context, R.style.TakePhoneDialog);
        init(context,agentInfo);
    }


    /**
     * context and agentInfo are final because the anonymous click listeners below capture them and
     * read accountType again on each click.
     */
    private void init(final Context context, final AgentInfo agentInfo) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_check_proxy, null);

        mTvTipsOne = mDialogView.findViewById(R.id.tv_tips_one);
        mTvTipsTwo = mDialogView.findViewById(R.id.tv_tips_two);
        mTvTipsThree = mDialogView.findViewById(R.id.tv_tips_three);
        mTvTipsFour = mDialogView.findViewById(R.id.tv_tips_four);

        mCbPass = mDialogView.findViewById(R.id.cb_pass);
        mCbNoPass = mDialogView.findViewById(R.id.cb_no_pass);

        mLlPayRate = mDialogView.findViewById(R.id.ll_pay_rate);
        mLlReachStoreRate = mDialogView.findViewById(R.id.ll_reach_store_rate);
        mLlScanRate = mDialogView.findViewById(R.id.ll_scan_rate);

        mEdtPayRate = mDialogView.findViewById(R.id.edt_pay_rate);
        mEdtStoreRate = mDialogView.findViewById(R.id.edt_reach_store_rate);
        mEdtScanRate = mDialogView.findViewById(R.id.edt_scan_rate);
        mTvRefuseReason = mDialogView.findViewById(R.id.tv_refuse_reason);
        mEdtRefuseReason = mDialogView.findViewById(R.id.edt_refuse_reason);

        // accountType 2 selects the four-item merchant checklist and shows the three rate rows.
        // Any other value shows the three-item agent checklist and hides the fourth tip and every
        // rate row.
        if (agentInfo.accountType == 2) {
            mTvTipsOne.setText("1、商家营业执照是否清晰");
            mTvTipsTwo.setText("2、商家身份证是否清晰");
            mTvTipsThree.setText("3、商家统一社会信用代码是否与照片匹配");
            mTvTipsFour.setText("4、商家身份证号是否与照片匹配");

            mTvTipsFour.setVisibility(View.VISIBLE);

            mLlPayRate.setVisibility(View.VISIBLE);
            mLlReachStoreRate.setVisibility(View.VISIBLE);
            mLlScanRate.setVisibility(View.VISIBLE);
        } else {
            mTvTipsOne.setText("1、代理入驻费用是否到账");
            mTvTipsTwo.setText("2、代理身份证是否清晰");
            mTvTipsThree.setText("3、代理身份证号与证件是否匹配");

            mTvTipsFour.setVisibility(View.GONE);

            mLlPayRate.setVisibility(View.GONE);
            mLlReachStoreRate.setVisibility(View.GONE);
            mLlScanRate.setVisibility(View.GONE);

        }

        // Stored rates are multiplied by 100 for display, and BigDecimal keeps the operand's
        // scale, so 0.006 shows as 0.600. A null rate leaves its field empty, which the confirm
        // check for accountType 2 then rejects as empty.
        if(agentInfo.offlineRate!= null&&!TextUtils.isEmpty(agentInfo.offlineRate.toString())){
            mEdtPayRate.setText(agentInfo.offlineRate.multiply(new BigDecimal(100)).toString());
        }
        if(agentInfo.inStoreRate!= null&&!TextUtils.isEmpty(agentInfo.inStoreRate.toString())){
            mEdtStoreRate.setText(agentInfo.inStoreRate.multiply(new BigDecimal(100)).toString());
        }
        if(agentInfo.scanRate!= null&&!TextUtils.isEmpty(agentInfo.scanRate.toString())){
            mEdtScanRate.setText(agentInfo.scanRate.multiply(new BigDecimal(100)).toString());
        }

        //检查聚合支付费率输入
        mEdtPayRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including the edits this method makes itself with setText.
            // The re-entrant call sees the already shortened or replaced text and changes nothing
            // more, so the recursion ends after one level.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    String value =s.toString().trim();
                    int i = value.indexOf(".");
                    // A lone dot has indexOf 0, so it would fall to the else branch, where
                    // Float.parseFloat would throw. It is left as typed until more input arrives.
                    if(value.equals(".")){
                        return;
                    }
                    if (i > 0) {
                        // More than two digits after the dot are cut to two, and the cursor moves
                        // to the new end. For example, 12.345 has i = 2 and three decimals, so it
                        // becomes 12.34 with the selection at 5.
                        if (value.length() - i - 1 > 2) {
                            mEdtPayRate.setText(s.subSequence(0, i + 3));
                            mEdtPayRate.setSelection(i + 3);
                            return;
                        }
                        // With at most two decimals, the whole text is still capped at five
                        // characters. For example, 1234.5 (i = 4, one decimal) becomes 1234., and
                        // the cursor moves to the end.
                        if (s.toString().trim().length()>5) {//最大限制三位数
                            mEdtPayRate.setText(s.subSequence(0, 5));
                            mEdtPayRate.setSelection(5);
                        }
                    } else {
                        // Reached for text with no dot or a leading dot, such as .5. A value above
                        // 100 is replaced with 99, for example 150 becomes 99.
                        if(Float.parseFloat(value)>100){
                            ToastUtils.showShort("聚合支付费率不能超过100～");
                            mEdtPayRate.setText("99");
                        }
                        if(Float.parseFloat(value)<0){
                            ToastUtils.showShort("聚合支付费率不能小于0.25～");
                            mEdtPayRate.setText("0.25");
                        }
                    }
                }
            }
        });
        //检查到店点餐费率输入
        mEdtStoreRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Applies the same trimming and replacement rules as the pay-rate watcher to the
            // in-store ordering rate field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    String value =s.toString().trim();
                    int i = value.indexOf(".");
                    if(value.equals(".")){
                        return;
                    }
                    if (i > 0) {
                        if (value.length() - i - 1 > 2) {
                            mEdtStoreRate.setText(s.subSequence(0, i + 3));
                            mEdtStoreRate.setSelection(i + 3);
                            return;
                        }
                        if (s.toString().trim().length()>5) {//最大限制三位数
                            mEdtStoreRate.setText(s.subSequence(0, 5));
                            mEdtStoreRate.setSelection(5);
                        }
                    } else {
                        if(Float.parseFloat(value)>100){
                            ToastUtils.showShort("到店点餐费率不能超过100～");
                            mEdtStoreRate.setText("99");
                        }
                        if(Float.parseFloat(value)<0){
                            ToastUtils.showShort("到店点餐费率不能小于0.25～");
                            mEdtStoreRate.setText("0.25");
                        }
                    }
                }
            }
        });
        //检查扫码点餐费率输入
        mEdtScanRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Applies the same trimming and replacement rules as the pay-rate watcher to the scan
            // ordering rate field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    String value =s.toString().trim();
                    int i = value.indexOf(".");
                    if(value.equals(".")){
                        return;
                    }
                    if (i > 0) {
                        if (value.length() - i - 1 > 2) {
                            mEdtScanRate.setText(s.subSequence(0, i + 3));
                            mEdtScanRate.setSelection(i + 3);
                            return;
                        }
                        if (s.toString().trim().length()>5) {//最大限制三位数
                            mEdtScanRate.setText(s.subSequence(0, 5));
                            mEdtScanRate.setSelection(5);
                        }
                    } else {
                        if(Float.parseFloat(value)>100){
                            ToastUtils.showShort("扫码点餐费率不能超过100～");
                            mEdtScanRate.setText("99");
                        }
                        if(Float.parseFloat(value)<0){
                            ToastUtils.showShort("扫码点餐费率不能小于0.25～");
                            mEdtScanRate.setText("0.25");
                        }
                    }
                }
            }
        });

        // The two check boxes are driven by hand as a single choice: each click sets both states
        // and both label colours. Pass hides the reject reason and shows the rate rows again only
        // for accountType 2, matching the initial layout.
        mDialogView.findViewById(R.id.cb_pass).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCbPass.setChecked(true);
                mCbNoPass.setChecked(false);

                mCbPass.setTextColor(context.getResources().getColor(R.color.color_EA3130));
                mCbNoPass.setTextColor(context.getResources().getColor(R.color.color_text_search));

                mTvRefuseReason.setVisibility(View.GONE);
                mEdtRefuseReason.setVisibility(View.GONE);
                if (agentInfo.accountType == 2) {
                    mLlPayRate.setVisibility(View.VISIBLE);
                    mLlReachStoreRate.setVisibility(View.VISIBLE);
                    mLlScanRate.setVisibility(View.VISIBLE);
                } else {
                    mLlPayRate.setVisibility(View.GONE);
                    mLlReachStoreRate.setVisibility(View.GONE);
                    mLlScanRate.setVisibility(View.GONE);

                }
            }
        });
        // Reject hides the rate rows for every accountType and shows the reason input. Text
        // already typed in the rate fields is kept and is still passed to the listener on confirm.
        mDialogView.findViewById(R.id.cb_no_pass).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCbPass.setChecked(false);
                mCbNoPass.setChecked(true);

                mCbPass.setTextColor(context.getResources().getColor(R.color.color_text_search));
                mCbNoPass.setTextColor(context.getResources().getColor(R.color.color_EA3130));

                mLlPayRate.setVisibility(View.GONE);
                mLlReachStoreRate.setVisibility(View.GONE);
                mLlScanRate.setVisibility(View.GONE);


                mTvRefuseReason.setVisibility(View.VISIBLE);
                mEdtRefuseReason.setVisibility(View.VISIBLE);
            }
        });

        mDialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReduceListener != null) {

                    // Both states are tested, so this branch runs only when pass alone is
                    // selected.
                    if (mCbPass.isChecked() && !mCbNoPass.isChecked()) {//通过
                        isRefuse = false;
                        // Rates are validated only on pass for accountType 2. Each must be
                        // non-empty, at least 0.25 and at most 100, checked in field order, so only
                        // the first failing field is reported.
                        if (agentInfo.accountType == 2) {

                            if (TextUtils.isEmpty(mEdtPayRate.getText().toString().trim())) {
                                ToastUtils.showShort("聚合支付费率不能为空");
                                return;
                            }
                            if (parseRate(mEdtPayRate.getText().toString().trim()) < 0.25) {
                                ToastUtils.showShort("聚合支付费率不能小于0.25～");
                                return;
                            }
                            if (parseRate(mEdtPayRate.getText().toString().trim()) > 100) {
                                ToastUtils.showShort("聚合支付费率不能超过100～");
                                return;
                            }
                            if (TextUtils.isEmpty(mEdtStoreRate.getText().toString().trim())) {
                                ToastUtils.showShort("到店点餐费率不能为空");
                                return;
                            }
                            if (parseRate(mEdtStoreRate.getText().toString().trim()) < 0.25) {
                                ToastUtils.showShort("到店点餐费率不能小于0.25～");
                                return;
                            }
                            if (parseRate(mEdtStoreRate.getText().toString().trim()) > 100) {
                                ToastUtils.showShort("到店点餐费率不能超过100～");
                                return;
                            }
                            if (TextUtils.isEmpty(mEdtScanRate.getText().toString().trim())) {
                                ToastUtils.showShort("扫码点餐费率不能为空");
                                return;
                            }
                            if (parseRate(mEdtScanRate.getText().toString().trim()) < 0.25) {
                                ToastUtils.showShort("扫码点餐费率不能小于0.25～");
                                return;
                            }
                            if (parseRate(mEdtScanRate.getText().toString().trim()) > 100) {
                                ToastUtils.showShort("扫码点餐费率不能超过100～");
                                return;
                            }
                        }
                    }
                    // The reason must be non-blank only on the reject branch; on pass it is sent
                    // as whatever the hidden field holds.
                    if (!mCbPass.isChecked() && mCbNoPass.isChecked()) {//拒绝
                        isRefuse = true;
                        if (TextUtils.isEmpty(mEdtRefuseReason.getText().toString().trim())) {
                            ToastUtils.showShort("拒绝原因不能为空");
                            return;
                        }
                    }

                    // Also reached when neither box is checked, in which case no field is
                    // validated. All four strings are sent on every branch, so the receiver must
                    // use isRefuse to decide which of them matter.
                    mOnReduceListener.onReduce(
                            mEdtPayRate.getText().toString().trim(),
                            mEdtStoreRate.getText().toString().trim(),
                            mEdtScanRate.getText().toString().trim(),
                            mEdtRefuseReason.getText().toString().trim(),isRefuse
                    );
                }
            }
        });


        // The back key and outside touches both dismiss the dialog. The window is centred at full
        // width, less 96 px of decor padding on each side.
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Lets the confirm checks compare text that Float cannot parse: such text counts as 0, so it
     * fails the 0.25 minimum with the "less than" message instead of throwing.
     */
    private static float parseRate(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The rate strings arrive in the same ×100 form the fields were filled with, for example 0.600
     * for a stored 0.006, together with the trimmed reason and the reject flag.
     */
    public interface OnReduceListener {
        void onReduce(String payRate, String storeRate, String scanRate, String reason,boolean isRefuse);
    }

}
