/*
 * Shows the screen that confirms an ID card upload. Its one action, the tv_operate button, opens
 * HomeActivity, posts an "upload_idcard_success" event on the RxBus, then closes this screen.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;

/**
 * 身份证上传成功页面
 */
public class SuccessTipsActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_tips;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page has no presenter; nothing on this screen loads data.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.tv_operate)
    public void onClick() {
        startActivity(HomeActivity.class);
        // Any subscriber must compare against this exact string to react to the upload.
        RxBus.getDefault().post(new RxBusInfo("upload_idcard_success"));
        // Finishing removes this screen from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }
}
