package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.view.View;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.AppUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.AboutUsPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

/**
 * 关于我们：版本号，代理商介绍和各项协议（点击打开网页）
 */
public class AboutUsActivity extends BaseMVPActivity<AboutUsPresenter> implements IAboutUsContract.View {

    /**
     * 协议标题和显示它的那一行，顺序一一对应
     */
    private static final String[] TITLES = {"intro_proxy", "service_agreement_proxy", "privacy_agreement_proxy", "enter_agreement_proxy"};
    private static final int[] ROWS = {R.id.tv_intro, R.id.tv_service_agreement, R.id.tv_privacy_agreement, R.id.tv_enter_agreement};

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_agent;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + AppUtils.getVersionName(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getSystemInfo();
    }

    @Override
    public void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> list) {
        if (!isSuccess || CollectionUtil.isEmptyOrNull(list)) {
            return;
        }
        // 服务端返回了哪一项，就显示哪一行
        for (SystemResult result : list) {
            for (int i = 0; i < TITLES.length; i++) {
                if (TITLES[i].equals(result.title)) {
                    TextView row = findViewById(ROWS[i]);
                    row.setText(result.name);
                    row.setVisibility(View.VISIBLE);
                    row.setOnClickListener(v -> WebViewActivity.startHtml(this, result.name, result.value));
                }
            }
        }
    }
}
