/*
 * Shows the store-opening agreement screen, where the checkbox must be ticked before the operate
 * button moves on to SupplyShopInfoActivity. getIntent keeps any AuthInfo from the
 * "BSNL_auth_info" extra so it can be passed forward together with a "BSNL_from_page" of
 * "in_store". On that move the screen records "read_in_store_rule" as true through BsnlCacheSDK
 * and finishes, so back does not return here.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SupplyShopInfoActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

public class OpenStoreActivity extends BaseMVPActivity {

    @BindView(R2.id.checkbox)
    CheckBox mCheckBox;
    /**
     * Null when the extra is absent, and then the next screen is started without it.
     */
    private AuthInfo authInfo;

    @Override
    protected void initListener() {

    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_open_store;
    }

    @OnClick({R2.id.tv_rule, R2.id.tv_operate})
    public void onViewClicked(View view) {
        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_operate) {
            // If the box is unticked, only a toast is shown, and nothing is stored or started.
            if (checkAgree()) {
                Intent intent = new Intent(this, SupplyShopInfoActivity.class);
                if (authInfo != null) {
                    intent.putExtra("BSNL_auth_info", authInfo);
                }
                intent.putExtra("BSNL_from_page", "in_store");
                // The flag is written only on this path, after agreement has been confirmed.
                BsnlCacheSDK.putBooleanBySP("read_in_store_rule", true);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort("请先阅读并同意《热店到店业务商家协议》");
            }
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_rule) {
            // the rule link does nothing here
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.checkbox) {
            // Flips the checkbox state by hand.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }
    }

    private boolean checkAgree() {
        return mCheckBox.isChecked();
    }

    @Override
    protected void initData() {
        // The title is set here, in initData.
        setMyTitle("开通门店服务");
    }
}
