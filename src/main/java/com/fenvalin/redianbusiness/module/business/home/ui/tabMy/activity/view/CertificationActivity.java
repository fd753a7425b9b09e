/*
 * Activity shell that supplies activity_certification as its layout and a CertificationPresenter,
 * with empty data-loading and listener hooks.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.CertificationPresenter;

public class CertificationActivity extends BaseMVPActivity<CertificationPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
