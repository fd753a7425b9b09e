/*
 * Shows the entry screen for opening a store and, on a click of the apply button, chooses the next
 * screen from the AuthInfo passed in by the caller. getIntent reads that AuthInfo before initData
 * and initListener use it. When a non-empty reason is present, initData changes the button and
 * reason texts and the click goes to SupplyShopInfoActivity. Otherwise a cached
 * "read_in_store_rule" flag picks SupplyShopInfoActivity or OpenStoreActivity. Either way the
 * AuthInfo and an "in_store" origin tag are forwarded, and this screen finishes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SupplyShopInfoActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

public class ApplyOpenStoreActivity extends BaseMVPActivity {

    /**
     * Stays null when the intent lacks the extra; the click handler and initData both check for
     * that.
     */
    private AuthInfo authInfo;

    @BindView(R2.id.tv_apply_open)
    TextView tvApplyOpen;

    @BindView(R2.id.tv_reason)
    TextView tvReason;

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (null != intent) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_open_store;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_apply_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no AuthInfo the click is ignored, so a null extra can never reach putExtra
                // below.
                if (authInfo != null) {
                    Intent intent = null;
                    // A non-empty reason skips the cached flag entirely and always goes to
                    // SupplyShopInfoActivity.
                    if (authInfo != null && !TextUtils.isEmpty(authInfo.reason)) {
                        intent = new Intent(ApplyOpenStoreActivity.this, SupplyShopInfoActivity.class);
                    } else {
                        // The flag is read from shared preferences on each click, so a change
                        // stored by another screen takes effect without reopening this one.
                        boolean isRead = BsnlCacheSDK.getBooleanBySP(ApplyOpenStoreActivity.this, "read_in_store_rule");
                        if (isRead) {
                            intent = new Intent(ApplyOpenStoreActivity.this, SupplyShopInfoActivity.class);
                        } else {
                            intent = new Intent(ApplyOpenStoreActivity.this, OpenStoreActivity.class);
                        }
                    }
                    intent.putExtra("BSNL_auth_info", authInfo);
                    intent.putExtra("BSNL_from_page", "in_store");
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so back from the next
                    // screen does not return here.
                    finish();
                }
            }
        });


    }

    @Override
    protected void initData() {
        setMyTitle("热店门店");
        // Same condition as the click handler, so the changed texts match the route the click will
        // take.
        if (authInfo != null && !TextUtils.isEmpty(authInfo.reason)) {
            tvApplyOpen.setText("再次申请");
            tvReason.setText("拒绝原因：" + authInfo.reason);
        }
    }
}
