/*
 * Shows a help screen with three entries that open web pages whose titles and addresses come from
 * the server. initData asks the presenter for system settings. The success callback scans the
 * returned list for three known keys and stores each matching entry's name and value. A later tap
 * on an entry passes the stored pair to WebViewActivity.startHtml.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.view.View;

import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IHelpContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.HelpPresenter;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class HelpActivity extends BaseMVPActivity<HelpPresenter> implements IHelpContract.View {

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initListener() {
        setMyTitle("帮助");
    }

    @Override
    protected void initData() {
        mPresenter.getSystemInfo();
    }

    /**
     * Hold the page addresses and titles for the three entries; they stay null until a successful
     * response with the matching key arrives, and a tap before then passes those nulls on.
     */
    String registerUrl, authUrl, introUrl;
    String registerTitle,authTitle,introTitle;
    @Override
    public void getSystemInfoSuccess(boolean redSuccess, List<SystemResult> results) {
        // When the request failed or the list is empty or null, all six fields keep their previous
        // values.
        if (redSuccess && !CollectionUtil.isEmptyOrNull(results)) {
            // Entries are matched on their title field; if a key occurs more than once, the last
            // occurrence wins because each match overwrites the stored pair.
            for (SystemResult systemResult : results) {
                if ("merchants_help_wx_pay".equals(systemResult.title)) {//商家微信支付申请
                    registerUrl = systemResult.value;
                    registerTitle =systemResult.name;
                } else if ("merchant_wx_pay_auth".equals(systemResult.title)) {//商家微信支付授权
                    authUrl = systemResult.value;
                    authTitle =systemResult.name;
                } else if ("merchants_help_wx_pay_what".equals(systemResult.title)) {//什么是微信支付
                    introUrl = systemResult.value;
                    introTitle =systemResult.name;
                }
            }
        }
    }

    /**
     * One handler serves the three entries and picks the page by view id; any other id does
     * nothing.
     */
    @OnClick({R.id.tv_register, R.id.tv_auth, R.id.tv_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                WebViewActivity.startHtml(this,registerTitle, registerUrl);
                break;
            case R.id.tv_auth:
                WebViewActivity.startHtml(this,authTitle, authUrl);
                break;
            case R.id.tv_intro:
                WebViewActivity.startHtml(this,introTitle, introUrl);
                break;
        }
    }
}
