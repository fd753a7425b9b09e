/*
 * About page: initView shows "V" plus the installed version name, and initData requests the system
 * entries. The reply builds one clickable row per entry inside mLlAgreement.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.AppUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.SystemResult;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.AboutUsPresenter;

import java.util.List;

import butterknife.BindView;

/**
 * 关于我们: the app version, then the intro and the agreements, each opening its page.
 */
public class AboutUsActivity extends BaseMVPActivity<AboutUsPresenter> implements IAboutUsContract.View {

    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    @BindView(R2.id.ll_agreement)
    LinearLayout mLlAgreement;

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("关于我们");
        mTvVersion.setText("V" + AppUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
        mPresenter.getSystemInfo();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> list) {
        // A failed or empty reply keeps whatever rows were already there.
        if (!isSuccess || CollectionUtil.isEmptyOrNull(list)) {
            return;
        }
        // Cleared first, so a repeated reply replaces the rows instead of duplicating them.
        mLlAgreement.removeAllViews();
        for (SystemResult bean : list) {
            // Inflated with the container as parent but not attached, so its layout params apply;
            // addView attaches it below.
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_about_us, mLlAgreement, false);
            row.setText(bean.name);
            // Each iteration captures its own bean, so every row opens its own entry, with name as
            // the title and value as the content.
            row.setOnClickListener(v -> WebViewActivity.startHtml(this, bean.name, bean.value));
            mLlAgreement.addView(row);
        }
    }
}
