/*
 * Shows a withdrawal form that fills in the bank name and a grouped card number from the
 * RealNameAuthInfo passed in the intent, then asks the presenter for the balance.
 * checkWithdrawMoneyResult stores the withdrawable amount minus the frozen amount in
 * withdrawMoney, and both withdraw buttons read that field, so until a non-null result arrives
 * they only show the insufficient-balance toast. A text watcher keeps the typed amount to at most
 * two decimals. The submit click validates the amount before handing a BigDecimal to the
 * presenter, and on success the record list opens and this screen closes.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDepositContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter.WithdrawDepositPresenter;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import java.math.BigDecimal;

public class WithdrawDepositActivity extends BaseMVPActivity<WithdrawDepositPresenter> implements IWithdrawDepositContract.View {
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.edt_withdraw_price)
    EditText mEdtWithdrawPrice;
    @BindView(R.id.tv_withdraw_price)
    TextView mTvWithdrawPrice;

    /**
     * Read once in getIntent, before initView uses it; stays null when the extra is missing, which
     * leaves the bank views untouched.
     */
    RealNameAuthInfo mAuthInfo;

    /**
     * Withdrawable minus frozen amount; null until the balance result arrives.
     */
    BigDecimal withdrawMoney;

    @Override
    protected WithdrawDepositPresenter createPresenter() {
        return new WithdrawDepositPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            mAuthInfo = (RealNameAuthInfo) intent.getSerializableExtra("real_name_info");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("提现申请");
        if (mAuthInfo != null) {
            if (!TextUtils.isEmpty(mAuthInfo.bankName)) {
                mTvBankName.setText(mAuthInfo.bankName);
            }
            if (!TextUtils.isEmpty(mAuthInfo.bankCardNo)) {
                // Puts a space after every group of four characters, e.g. 1234567890 becomes 1234
                // 5678 90; a length that is a multiple of four leaves a trailing space.
                mTvBankNum.setText(mAuthInfo.bankCardNo.replaceAll("(.{4})", "$1 "));
            }
        }
    }

    @Override
    protected void initListener() {
        mEdtWithdrawPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable es) {
                if (es.toString().trim().length() > 0) {                              //如果输入的字符串长度大于零才能进入下步

                    String dot = es.toString().trim();                        //dot值为输入框输入的文本内容

                    int posDot = dot.indexOf(".");

                    // A lone dot is left as typed so the user can go on entering decimals.
                    if (dot.equals(".")) return;

                    if (posDot > 0) {

                        // Counts the digits after the dot: for 12.345, posDot is 2 and 6 - 2 - 1 =
                        // 3, so the text is cut to its first 5 characters, 12.34. The setText
                        // fires this watcher again, but the new text has two decimals, so it stops
                        // there. A dot in first place (posDot 0) is not checked.
                        if (dot.length() - posDot - 1 > 2)                      //小数点后超过两位时截断为两位

                        {

                            mEdtWithdrawPrice.setText(es.subSequence(0, posDot + 3));

                            mEdtWithdrawPrice.setSelection(posDot + 3);

                        }

                    }

                }

            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.checkWithdrawMoney("");
    }

    @OnClick({R.id.tv_all_withdraw, R.id.tv_operate, R.id.tv_withdraw_record})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_withdraw) {
            // A zero balance passes this check and fills the field with it; only a missing or
            // negative balance is refused.
            if (withdrawMoney == null || withdrawMoney.compareTo(BigDecimal.ZERO) == -1) {
                ToastUtils.showShort("可提现金额不足");
            } else {
                mEdtWithdrawPrice.setText(withdrawMoney.toString());
            }

        } else if (v.getId() == R.id.tv_operate) {
            // Checks run in order: balance known, amount entered, amount not above withdrawMoney,
            // amount at least 100, balance not negative. With withdrawMoney at 380, an amount of
            // 400 is refused as too much, 50 is refused as below the minimum, and 150 is
            // submitted.
            String price = mEdtWithdrawPrice.getText().toString().trim();
            if (withdrawMoney == null) {
                ToastUtils.showShort("可提现金额不足");
                return;
            }
            if (TextUtils.isEmpty(price) || ".".equals(price)) {
                ToastUtils.showShort("单次提现金额最小为100");
                return;
            }
            if (!TextUtils.isEmpty(mEdtWithdrawPrice.getText().toString().trim())) {
                if (new BigDecimal(mEdtWithdrawPrice.getText().toString().trim()).compareTo(withdrawMoney) == 1) {
                    ToastUtils.showShort("不能超过可提现金额～");
                    return;
                } else if (Double.parseDouble(mEdtWithdrawPrice.getText().toString().trim()) < 100) {
                    ToastUtils.showShort("单次提现金额最小为100");
                    return;
                }
            }
            if (withdrawMoney.compareTo(BigDecimal.ZERO) == -1) {
                ToastUtils.showShort("可提现金额不足");
            } else {
                mPresenter.withdrawDeposit(new BigDecimal(mEdtWithdrawPrice.getText().toString().trim()));
            }

        } else if (v.getId() == R.id.tv_withdraw_record) {
            startActivity(WithdrawRecordActivity.class);
        }
    }

    @Override
    public void checkWithdrawMoneyResult(WithdrawInfo info) {
        if (info != null) {
            mTvWithdrawPrice.setText("可提现金额" + info.withdrawDeposit + "元，冻结" + info.freezeDeposit + "元，");
            // The cap is the difference, e.g. 500.00 withdrawable and 120.00 frozen give 380.00,
            // while the label shows both raw figures.
            withdrawMoney = info.withdrawDeposit.subtract(info.freezeDeposit);
        }
    }

    @Override
    public void withdrawDepositResult() {
        ToastUtils.showShort("提现成功，请等待财务审核");
        // Finishing after opening the record list means Back does not return to the submitted
        // form.
        startActivity(WithdrawRecordActivity.class);
        finish();
    }
}
