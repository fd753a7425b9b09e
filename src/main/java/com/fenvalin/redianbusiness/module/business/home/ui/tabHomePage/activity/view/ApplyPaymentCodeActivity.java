/*
 * Decides where a merchant goes next to get a payment code. The status line is filled from the
 * AuthInfo extra read in getIntent. The button waits for getApplyResult, which follows the
 * getAuthInfo request sent in initData, and only then gets its label and is enabled. A click opens
 * the next step, passes on the same AuthInfo and closes this screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IApplyPaymentCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.ApplyPaymentCodePresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

/**
 * 申请收款码：收款账户(银盛)还没开通时从首页收款码进来。先看入驻进度：资料和协议都完成了
 * (authStatus 4)就去签约银行开通收款账户，否则先去商家注册页补全资料。
 * Opened by HomePageFragment only while openReceipt is false and ysRegistryStatus is not 4.
 */
public class ApplyPaymentCodeActivity extends BaseMVPActivity<ApplyPaymentCodePresenter> implements IApplyPaymentCodeContract.View {

    TextView mTvStatus;
    TextView mTvOperate;
    AuthInfo authInfo;
    /**
     * -1 until getApplyResult arrives; the button stays disabled until then.
     */
    int applyResult = -1;

    @Override
    protected ApplyPaymentCodePresenter createPresenter() {
        return new ApplyPaymentCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_payment_code;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Stays null without the extra; the status line then keeps its layout text, and no
            // AuthInfo is passed on when the button is clicked.
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("热店收款码");
        mTvStatus = findViewById(R.id.tv_status);
        mTvOperate = findViewById(R.id.tv_operate);
        mTvOperate.setEnabled(false);
        // Same wording as the badge on the home page
        if (authInfo != null) {
            // ysRegistryStatus 3 reads as under review, 9 as refused, and any other value as
            // pending.
            if (authInfo.ysRegistryStatus == 3) {
                mTvStatus.setText("审核中");
            } else if (authInfo.ysRegistryStatus == 9) {
                mTvStatus.setText("被拒绝");
            } else {
                mTvStatus.setText("待开通");
            }
        }
    }

    @Override
    protected void initListener() {
        mTvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Uses the same threshold as the label set in getApplyResult: 4 or more opens
                // SignBankActivity, while 3 opens ShopDetailActivity.
                if (applyResult >= 4) {//已签署协议，去开通收款账户
                    intent = new Intent(ApplyPaymentCodeActivity.this, SignBankActivity.class);
                } else {//入驻资料未完成
                    intent = new Intent(ApplyPaymentCodeActivity.this, ShopDetailActivity.class);
                }
                if (authInfo != null) {
                    intent.putExtra("BSNL_auth_info", authInfo);
                }
                startActivity(intent);
                // Finishing means that Back on the next page skips this screen.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAuthInfo();
    }

    @Override
    public void getApplyResult(int applyResult) {
        this.applyResult = applyResult;
        // For example, 4 gives "申请开通" and 3 gives "完善商家资料".
        mTvOperate.setText(applyResult >= 4 ? "申请开通" : "完善商家资料");
        mTvOperate.setEnabled(true);
    }
}
