/*
 * Shows a confirmation screen titled "提交成功" with a back control that leaves it. There is no
 * presenter, so createPresenter returns null and initData does nothing. tv_back gets two handlers:
 * the annotated clickBack, which only finishes, and the listener from initListener, which opens
 * HomeActivity first. A view keeps one click listener, so whichever is set last decides what a tap
 * does.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;

public class SubmitSuccessActivity extends BaseMVPActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SubmitSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("提交成功");
    }

    @OnClick(R2.id.tv_back)
    public void clickBack(View view) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(view -> {
            startActivity(HomeActivity.class);
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
