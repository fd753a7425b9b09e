/*
 * Hosts the agent home screen: a bottom TabLayout whose tabs switch a pager of fragments, chosen
 * from the user's authentication status and cached role. initView reads the role, requests storage
 * permissions, starts the sensor manager and posts an "enter_home" bus event. initData builds the
 * tabs from auth info passed in the launching intent, or asks the presenter to fetch it, and
 * always starts a version check. The presenter answers through AuthStatus, which rebuilds the
 * tabs, and getAppVersionSuccess, which may show a non-cancelable update dialog. A bus
 * subscription closes the screen on logout and fetches auth status again after info upload.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.jaeger.library.StatusBarUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.NoScrollViewPager;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.UpdataCommonDialog;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.presenter.HomePresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeApplyFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeBusinessFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeMemberFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.MySensorManger;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseMVPActivity<HomePresenter> implements IHomeContract.View {

    @BindView(R.id.tab_bottom)
    public TabLayout tab_bottom;
    @BindView(R.id.vp_fragment)
    NoScrollViewPager vp_fragment;

    private MyViewPagerAdapter viewPagerAdapter;

    private Fragment homeApplyFragment;
    private Fragment homeFragment;      //首页
    private Fragment memberFragment;
    private Fragment businessFragment;
    private Fragment myFragment;
    /**
     * Default titles and icons, replaced on each initFragment call. Index i pairs a title with an
     * icon and with the fragment at the same position, so the two arrays must keep the same length
     * and order. Being static, they are shared by all instances.
     */
    static int[] titleId = {R.string.tab_agent, R.string.tab_member, R.string.tab_my};
    static int[] iconId = {R.drawable.tab_agent_home_index, R.drawable.tab_agent_home_member, R.drawable.tab_agent_home_my};

    /**
     * Fragments backing the pager, in tab order; cleared and refilled by initFragment.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    AuthInfo mAuthInfo;
    /**
     * Role cached in shared preferences; in initFragment, 2 picks the business tab instead of the
     * member tab.
     */
    int role;

    /**
     * Rebuilds pager and tabs from scratch. New fragment instances are made on every call, so a
     * second auth result replaces the whole previous set.
     */
    private void initFragment(AuthInfo authInfo) {
        homeApplyFragment = new HomeApplyFragment();
        homeFragment = new HomePageFragment();
        memberFragment = new HomeMemberFragment();
        businessFragment = new HomeBusinessFragment();
        myFragment = new MyFragment();
        mFragmentList.clear();
        // Status 2 gives three tabs: home, then business or member depending on role, then my. Any
        // other status gives two tabs, apply and my. For example, status 1 yields titles tab_agent
        // and tab_my, with HomeApplyFragment first.
        if (authInfo.status == 2) {
            if (role == 2) {
                titleId = new int[]{R.string.tab_agent, R.string.tab_home, R.string.tab_my};
                iconId = new int[]{R.drawable.tab_agent_home_index, R.drawable.tab_agent_home_business, R.drawable.tab_agent_home_my};
                mFragmentList.add(homeFragment);
                mFragmentList.add(businessFragment);
                mFragmentList.add(myFragment);
            } else {
                titleId = new int[]{R.string.tab_agent, R.string.tab_member, R.string.tab_my};
                iconId = new int[]{R.drawable.tab_agent_home_index, R.drawable.tab_agent_home_member, R.drawable.tab_agent_home_my};
                mFragmentList.add(homeFragment);
                mFragmentList.add(memberFragment);
                mFragmentList.add(myFragment);
            }
        } else {
            titleId = new int[]{R.string.tab_agent, R.string.tab_my};
            iconId = new int[]{R.drawable.tab_agent_home_index, R.drawable.tab_agent_home_my};
            mFragmentList.add(homeApplyFragment);
            mFragmentList.add(myFragment);
            Bundle args = new Bundle();
            // Uses mAuthInfo rather than the parameter. Both callers set mAuthInfo first:
            // AuthStatus assigns it, and initData passes mAuthInfo itself, so the two hold the
            // same object.
            args.putSerializable("BSNL_auth_info", mAuthInfo);
            homeApplyFragment.setArguments(args);
        }
        // Keeps every page alive: with three fragments the limit is 2 and with two it is 1, so no
        // page is ever destroyed while switching.
        vp_fragment.setOffscreenPageLimit(mFragmentList.size() - 1);
        String[] title = new String[titleId.length];
        // Old tabs are removed first so that a repeated call does not add duplicates.
        tab_bottom.removeAllTabs();
        for (int i = 0; i < titleId.length; i++) {
            title[i] = getString(titleId[i]);
            View tabView = mPresenter.createTabView(context, title[i], iconId[i]);
            TabLayout.Tab tab = tab_bottom.newTab().setCustomView(tabView);
            // The icon resource id is kept as the tab's tag.
            tab.setTag(iconId[i]);
            tab_bottom.addTab(tab);
        }
        // A new adapter replaces any earlier one; its titles match the tab labels just built.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), title, mFragmentList);
        vp_fragment.setAdapter(viewPagerAdapter);
        tab_bottom.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Null when launched without auth info, which makes initData fetch it from the server
            // instead.
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initView() {
        super.initView();
        // initFragment branches on this value, so it must be read before the tabs are built.
        role = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_role");
        requestPermission();
        // ======启动传感器监听======
        MySensorManger.start(context);
        isMainAct = true;
        RxBus.getDefault().post(new RxBusInfo("enter_home"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sensor manager started in initView is resumed, paused and destroyed in step with the
        // activity's own lifecycle.
        MySensorManger.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MySensorManger.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MySensorManger.onDestory();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Runtime permissions exist only from API 23; on earlier versions they are granted at
        // install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] per = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            new RxPermissions(this).request(per).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // RxPermissions emits true here only when every requested permission was
                    // granted; otherwise the storage-permission helper is called with the
                    // application context.
                    if (!granted) {
                        PermissionUtils.needSDPermission(BaseApplication.getContext());  //没有存储权限
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        tab_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without smooth scrolling, and then reapplies the status bar style
                // on every tab selection.
                vp_fragment.setCurrentItem(tab.getPosition(), false);
                StatusBarUtil.setDarkMode(HomeActivity.this);
                StatusBarUtil.setTranslucentForImageViewInFragment(HomeActivity.this, 0, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Added to the activity's disposables collection so that it is released with the
        // activity's other subscriptions.
        disposables.add(RxBus.getDefault()
                .toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusResultInfo) throws Exception {
                        if ("logout_success".equals(rxBusResultInfo.getKey())) {
                            finish();
                        } else if ("upload_info_success".equals(rxBusResultInfo.getKey())) {         //信息填写成功
                            // After an info upload, auth status is fetched again. A non-null
                            // result rebuilds the tabs, which moves from the two-tab apply layout
                            // to three tabs once status becomes 2.
                            mPresenter.getAuthInfo();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        if (mAuthInfo == null) {
            mPresenter.getAuthInfo();
        } else {
            initFragment(mAuthInfo);
        }
        // Runs on every start, whichever way auth info was obtained; terminal and channel are both
        // fixed at 2.
        mPresenter.getAppVersion(2, 2);
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A failed fetch arrives as null and changes nothing; on a first launch without intent
        // data, that leaves the screen with no tabs.
        if (authInfo != null) {
            mAuthInfo = authInfo;
            initFragment(authInfo);
        }
    }

    UpdataCommonDialog updataCommonDialog;

    @Override
    public void getAppVersionSuccess(boolean isSuccess, AppVersionInfo appVersionInfo) {
        // The dialog appears only when data arrived, appStatus is 1 and
        // UpdataCommonDialog.isUpdata approves the version; isSuccess is not checked.
        if (appVersionInfo != null && appVersionInfo.appStatus == 1 && UpdataCommonDialog.isUpdata(this, appVersionInfo)) {
            updataCommonDialog = new UpdataCommonDialog(this, appVersionInfo.appVersion, appVersionInfo.versionDesc , appVersionInfo.force(), appVersionInfo.appDownloadUrl);
            // Back and outside taps cannot dismiss it.
            updataCommonDialog.setCancelable(false);
            updataCommonDialog.showDialog();
        }
    }
}
