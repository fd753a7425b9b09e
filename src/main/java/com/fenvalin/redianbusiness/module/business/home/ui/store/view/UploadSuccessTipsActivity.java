/*
 * Shows a submission-confirmation screen with no presenter and no data loading. The title bar's
 * left button and the back-to-list control both post the same "update_store_goods" event on the
 * default RxBus and then close the screen, so subscribers elsewhere can reload the store's goods.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.view.View;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;

public class UploadSuccessTipsActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_success_tips;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("提交成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish, so subscribers get it whichever control the
                // user taps.
                RxBus.getDefault().post(new RxBusInfo("update_store_goods"));
                finish();
            }
        });
        findViewById(R.id.tv_back_goods_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new RxBusInfo("update_store_goods"));
                finish();
            }
        });
    }
}
