/*
 * Screen that only routes. initData writes the "tag_cacheapp" value before anything else, starts
 * HomeActivity when isLogin() is true and LoginActivity otherwise, then finishes.
 */
package com.fenvalin.redianbusiness.module.agent.splash.view;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.agent.splash.contract.ISplashContract;
import com.fenvalin.redianbusiness.module.agent.splash.presenter.SplashPresenter;

/**
 * Launcher: a cached login token opens the home tabs, otherwise the user logs in first.
 */
public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements ISplashContract.View {

    /**
     * The presenter is created for the base class, but no method here calls it.
     */
    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // 正在运行的是哪个应用：登录失效时回到它的登录页
        BsnlCacheSDK.putStringBySP(this, "tag_cacheapp", "agent");
        startActivity(isLogin() ? HomeActivity.class : LoginActivity.class);
        // Finishing takes this screen off the back stack, so Back from home or login does not come
        // back here.
        finish();
    }

    /**
     * Nothing to listen to, since the screen leaves as soon as initData has run.
     */
    @Override
    protected void initListener() {
    }
}
