/*
 * Lets the user choose shop types with two check boxes, catering and retail, and enables the
 * operate text view only while at least one of them is checked. Clicks reach onClick through the
 * listeners set up in SelectShopTypeActivity_ViewBinding, and a tap on either check box recomputes
 * the enabled state in check(). initData and initListener are empty overrides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectShopTypeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SelectShopTypePresenter;

public class SelectShopTypeActivity extends BaseMVPActivity<SelectShopTypePresenter> implements ISelectShopTypeContract.View {

    @BindView(R.id.cb_catering)
    CheckBox mCbCatering;
    @BindView(R.id.cb_retail)
    CheckBox mCbRetail;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;

    @Override
    protected SelectShopTypePresenter createPresenter() {
        return new SelectShopTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shop_type;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("所选业务");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Branches on the clicked view's id. Both check boxes lead to the same recomputation, because
     * the result depends on the two boxes together.
     */
    @OnClick({R.id.tv_operate, R.id.cb_catering, R.id.cb_retail})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_operate) {

        } else if (view.getId() == R.id.cb_catering) {
            check();
        } else if (view.getId() == R.id.cb_retail) {
            check();
        }
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked already shows the new
     * state here. For example, catering on and retail off enables the operate view, and turning
     * catering off again disables it.
     */
    private void check() {
        if (!mCbCatering.isChecked() && !mCbRetail.isChecked()) {
            mTvOperate.setEnabled(false);
        } else {
            mTvOperate.setEnabled(true);
        }
    }
}
