/*
 * Lets the user add either one desk code or a numbered range of desk numbers. The mode comes from
 * the intent extra read in getIntent, and initView, the text watchers and the click handler all
 * branch on it. initView shows the matching input rows. The watchers enable the create button only
 * while the required fields have text. The click handler checks the number range and then passes
 * the input to the presenter. When the presenter reports success through addCodeResult or
 * addNumResult, an update_desk_code event is posted on RxBus and the screen closes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IAddCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.AddCodePresenter;

/**
 * 描    述：添加桌号
 */
public class AddCodeActivity extends BaseMVPActivity<AddCodePresenter> implements IAddCodeContract.View {

    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_start_num)
    EditText mEdtStartNum;
    @BindView(R.id.edt_end_num)
    EditText mEdtEndNum;
    @BindView(R.id.tv_create_code)
    TextView mTvCreateCode;
    /**
     * mLlCode belongs to desk-code mode, while mLlDeskNum, its start and end rows and line belong
     * to desk-number mode; initView only ever makes these visible and never hides any of them.
     */
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.ll_desk_num)
    LinearLayout mLlDeskNum;
    @BindView(R.id.ll_desk_num_start)
    LinearLayout mLlDeskNumStart;
    @BindView(R.id.ll_desk_num_end)
    LinearLayout mLlDeskNumEnd;
    @BindView(R.id.edt_prefix)
    EditText mEdtPrefix;
    @BindView(R.id.line)
    View line;

    /**
     * Read from the order_code_manage extra and stays null if the intent or the extra is missing.
     * Any value other than add_desk_code takes the desk-number branch in initView and in the click
     * handler, but the three number-field watchers act only on an exact add_desk_num.
     */
    String mFromPage;  // add_desk_code 添加桌码，add_desk_num 添加桌号

    @Override
    protected AddCodePresenter createPresenter() {
        return new AddCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_code;
    }

    @Override
    protected void getIntent(Intent intent) {
        // The base handling runs before the extra is read.
        super.getIntent(intent);
        if (intent != null) {
            mFromPage = intent.getStringExtra("order_code_manage");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The comparison is made on the literal, so a null mFromPage gives false here instead of
        // throwing.
        if ("add_desk_code".equals(mFromPage)) {
            setMyTitle("添加桌码");
            mLlCode.setVisibility(View.VISIBLE);
        } else {
            setMyTitle("添加桌号");
            // Desk-number mode needs four views shown: the prefix row, the start and end rows and
            // the separator line.
            mLlDeskNum.setVisibility(View.VISIBLE);
            mLlDeskNumStart.setVisibility(View.VISIBLE);
            mLlDeskNumEnd.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // In desk-code mode the button follows whether the code field is empty. This text is not
        // trimmed, so a field holding only spaces still enables the button, unlike the trimmed
        // checks in isOperate.
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("add_desk_code".equals(mFromPage)) {
                    if (TextUtils.isEmpty(s.toString())) {
                        mTvCreateCode.setEnabled(false);
                    } else {
                        mTvCreateCode.setEnabled(true);
                    }
                }
            }
        });

        mEdtPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three desk-number fields runs isOperate again, so an edit to any one
                // of them re-checks all three together.
                if ("add_desk_num".equals(mFromPage)) {
                    isOperate();
                }
            }
        });

        mEdtStartNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("add_desk_num".equals(mFromPage)) {
                    isOperate();
                }
            }
        });

        mEdtEndNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("add_desk_num".equals(mFromPage)) {
                    isOperate();
                }
            }
        });

        // The click handler works on the trimmed field text. In desk-code mode no further check is
        // made before the presenter is called.
        mTvCreateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("add_desk_code".equals(mFromPage)) {
                    mPresenter.addCode(mEdtCode.getText().toString().trim());
                } else {
                    // Integer.parseInt throws NumberFormatException on text that is not a whole
                    // number or is out of int range.
                    int startNum = Integer.parseInt(mEdtStartNum.getText().toString().trim());
                    int endNum = Integer.parseInt(mEdtEndNum.getText().toString().trim());
                    // For example, start 5 and end 3 is rejected with a message that the start
                    // number may not exceed the end number.
                    if (endNum < startNum) {
                        ToastUtils.showShort("编号起不能大于编号止");
                        return;
                    }
                    // count is one less than the number of desks. Start 1 and end 10 gives 9 and
                    // passes, creating 10 desks. Start 1 and end 11 gives 10 and is rejected with
                    // the message that at most 10 can be made at once.
                    int count = endNum - startNum;
                    if (count < 0 || count >= 10) {
                        ToastUtils.showShort("桌号只支持每次批量生成10个");
                        return;
                    }
                    // The presenter gets the trimmed strings, not the parsed ints, so input such
                    // as 007 reaches it unchanged even though it was checked as 7.
                    mPresenter.addNum(mEdtPrefix.getText().toString().trim(), mEdtStartNum.getText().toString().trim(), mEdtEndNum.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Enables the create button only when the prefix, start and end fields are all non-empty after
     * trimming; if any one is blank, it stays disabled.
     */
    private void isOperate() {
        if (TextUtils.isEmpty(mEdtPrefix.getText().toString().trim()) || TextUtils.isEmpty(mEdtStartNum.getText().toString().trim())
                || TextUtils.isEmpty(mEdtEndNum.getText().toString().trim())) {
            mTvCreateCode.setEnabled(false);
        } else {
            mTvCreateCode.setEnabled(true);
        }
    }

    @Override
    public void addCodeResult() {
        // Both result callbacks post the same update_desk_code event before finishing, so a
        // subscriber cannot tell which kind of addition happened.
        RxBus.getDefault().post(new RxBusInfo("update_desk_code"));
        finish();
    }

    @Override
    public void addNumResult() {
        RxBus.getDefault().post(new RxBusInfo("update_desk_code"));
        finish();
    }
}
