/*
 * Shows a status screen whose rows and bottom button each open another screen. The base activity
 * builds ShopQualApplyPresenter through createPresenter and inflates the layout from getLayoutId.
 * Every click reaches onClick through the binding class, which compares the view id and starts the
 * matching activity.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopQualApplyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.ShopQualApplyPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.SignBankActivity;

public class ShopQualApplyActivity extends BaseMVPActivity<ShopQualApplyPresenter> implements IShopQualApplyContract.View {

    @BindView(R2.id.tv_status_shop_info)
    TextView mTvStatusShopInfo;
    @BindView(R2.id.tv_status_bank)
    TextView mTvStatusBank;
    @BindView(R2.id.tv_status_shop_type)
    TextView mTvStatusShopType;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;

    @Override
    protected ShopQualApplyPresenter createPresenter() {
        return new ShopQualApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_qual_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("门店资质申请");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The four status TextViews are never written here, so their text stays as laid out and they
     * serve only as click targets.
     */
    @OnClick({R2.id.tv_status_shop_info, R2.id.tv_status_bank, R2.id.tv_status_shop_type, R2.id.tv_operate})
    public void onClick(View view) {
        // The shop info entry has no action
        if (view.getId() == R.id.tv_status_shop_info) {

        } else if (view.getId() == R.id.tv_status_bank) {
            startActivity(SignBankActivity.class);
        } else if (view.getId() == R.id.tv_status_shop_type) {
            startActivity(SelectShopTypeActivity.class);
        } else if (view.getId() == R.id.tv_operate) {
            startActivity(SuccessTipsActivity.class);
        }
    }

}
