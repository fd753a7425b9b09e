/*
 * Shows the verification-success screen. The back control only closes it. The continue control
 * opens ScanCodeActivity for another scan and then closes this screen, so it does not stay beneath
 * the scanner.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.view.View;

import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IVerifySuccessContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.VerifySuccessPresenter;

public class VerifySuccessActivity extends BaseMVPActivity<VerifySuccessPresenter> implements IVerifySuccessContract.View {

    @Override
    protected VerifySuccessPresenter createPresenter() {
        return new VerifySuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_success;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("核销成功");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to both ids by VerifySuccessActivity_ViewBinding; any other id reaching it is ignored.
     */
    @OnClick({R.id.tv_back, R.id.tv_continue})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.tv_continue) {
            startActivity(ScanCodeActivity.class);
            finish();
        }
    }
}
