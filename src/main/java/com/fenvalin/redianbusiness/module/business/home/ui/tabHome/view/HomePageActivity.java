package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.jaeger.library.StatusBarUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.ForceTipsDialog;
import com.fenvalin.redianbusiness.base.widget.NoScrollViewPager;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.UpdataCommonDialog;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.BusinessRegisterActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.presenter.HomePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view.HomeApplyFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.OrderManageFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.OrderViewModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.StoreOrderFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.WorkSpaceFragment;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;
import com.fenvalin.redianbusiness.sdks.MySensorManger;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab titles and icons are indexed in step with mFragmentList. initFragment replaces both arrays,
 * so they hold the layout of the last call, not a fixed set.
 */
public class HomePageActivity extends BaseMVPActivity<HomePresenter> implements IHomeContract.View {
    static int[] titleId = new int[]{
            R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};
    static int[] iconId = new int[]{
            R.drawable.tab_home_work, R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
    @BindView(R.id.vp_fragment)
    NoScrollViewPager vp_fragment;
    @BindView(R.id.tab_bottom)
    public TabLayout tab_bottom;
    private MyViewPagerAdapter viewPagerAdapter;
    List<Fragment> mFragmentList = new ArrayList<>();
    private Fragment homeFragment, orderFragment, myFragment, workFragment, storeOrderFragment, homeApplyFragment;
    private AlertDialog.Builder mBuilder;
    AuthInfo mAuthInfo;
    ForceTipsDialog mDialog;
    String mScanOrderId;
    private OrderViewModel mOrderViewModel;

    /**
     * Rebuilds the bottom tabs for the given auth state. It is called again whenever auth info is
     * refetched, so the fragments are created once and reused, and only the list and tabs are
     * rebuilt.
     */
    public void initFragment(AuthInfo authInfo) {
        if (homeApplyFragment == null) {
            homeApplyFragment = new HomeApplyFragment();
        }
        if (homeFragment == null) {
            homeFragment = new HomePageFragment();
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
        }
        if (orderFragment == null) {
            orderFragment = new OrderManageFragment();
        }
        if (workFragment == null) {
            workFragment = new WorkSpaceFragment();
        }
        if (storeOrderFragment == null) {
            storeOrderFragment = new StoreOrderFragment();
        }
        //判断是否显示银盛信息填写提示框
        if (authInfo.status == 2 && authInfo.ysRegistryStatus != 4) {
            showForceTipsDialog(authInfo);
        }
        // Cleared first so a repeated call does not append a second set of pages.
        mFragmentList.clear();
        if (authInfo.status == 2) {//说明这个人可以用
            // Layouts: both statuses 3 gives 4 tabs; only inStoreStatus 3 gives 3 tabs; anything
            // else gives 2. Each branch must add exactly as many fragments as it puts into titleId
            // and iconId.
            if (authInfo.takeoutStatus == 3 && authInfo.inStoreStatus == 3) {
                titleId = new int[]{
                        R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[]{
                        R.drawable.tab_home_work, R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                mFragmentList.add(workFragment);
                mFragmentList.add(orderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
            } else if (authInfo.takeoutStatus != 3 && authInfo.inStoreStatus == 3) {
                titleId = new int[]{
                        R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[]{
                        R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                mFragmentList.add(storeOrderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
            } else {
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
                titleId = new int[]{
                        R.string.tab_home, R.string.tab_my};
                iconId = new int[]{
                        R.drawable.tab_home_index, R.drawable.tab_home_my};
            }
            // Uses the same key that getIntent reads, so the fragments receive the auth info under
            // one name.
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", authInfo);
            orderFragment.setArguments(bundle);
            homeFragment.setArguments(bundle);
        } else {//说明这个人不可以用
            mFragmentList.add(homeApplyFragment);
            mFragmentList.add(myFragment);
            titleId = new int[]{
                    R.string.tab_home, R.string.tab_my};
            iconId = new int[]{
                    R.drawable.tab_home_index, R.drawable.tab_home_my};
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", authInfo);
            homeApplyFragment.setArguments(bundle);
        }
        // myFragment is in every layout, so it always gets the arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSNL_auth_info", authInfo);
        myFragment.setArguments(bundle);

        // Keeps every page alive off screen. For 4 pages the limit is 3; for 2 pages it is 1.
        vp_fragment.setOffscreenPageLimit(mFragmentList.size() - 1);
        String[] titles = new String[titleId.length];
        // Tabs are removed and re-added on each call. The loop indexes iconId by titleId's length,
        // so the two arrays must be the same length.
        tab_bottom.removeAllTabs();
        for (int i = 0; i < titleId.length; i++) {
            titles[i] = getString(titleId[i]);
            TabLayout.Tab tab = tab_bottom.newTab().setCustomView(mPresenter.createTabView(
                    context, titles[i], iconId[i]));
            // The tag holds the icon id. Tab positions shift between layouts, so the selection
            // listener identifies the "my" tab by this id rather than by position.
            tab.setTag(iconId[i]);
            tab_bottom.addTab(tab);
        }
        // The adapter is rebuilt on each call from a copy of mFragmentList, so its contents only
        // change with a new adapter.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, new ArrayList<>(mFragmentList));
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
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    /**
     * Any key press schedules a volume check 500 ms later, so the check runs after a volume key
     * has taken effect. It is skipped if the pager is not bound.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (vp_fragment != null)
            vp_fragment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postUpdateVolume();
                }
            }, 500);
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 刷新音量UI
     */
    private void postUpdateVolume() {
        // Nothing is posted while the user has hidden the volume setting.
        boolean isHide = BsnlCacheSDK.getBooleanBySP(context, "tag_cacheis_hide_volume_setting");
        if (!isHide) {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            //获取当前音乐音量
            float volumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取设备最大音乐音量
            float volumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The stream levels are floats, so this is a real fraction. For example, 4/15 ≈ 0.27
            // posts true, and 5/15 ≈ 0.33 posts false.
            if (volumeCurrent/volumeMax < 0.3f) {
                RxBus.getDefault().post(new RxBusInfo("update_volume", true));
            } else {
                RxBus.getDefault().post(new RxBusInfo("update_volume", false));
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        requestPermission();
        postUpdateVolume();
        //共享ViewModel
        mOrderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        MySensorManger.start(context);
        isMainAct = true;
        RxBus.getDefault().post(new RxBusInfo("enter_home"));
        // Read here so initData binds the device only until a bind has succeeded once.
        isBind = BsnlCacheSDK.getBooleanBySP(this, "tag_cachebind_success");
    }

    public void updateStatusBar() {
        setStatusBar();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    private void requestPermission() {
        // Runtime permission requests only exist from API 23. Below that, nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            new RxPermissions(this).request(perms)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                //提示，需要权限
                                PermissionUtils.needSDPermission(BaseApplication.getContext());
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
                vp_fragment.setCurrentItem(tab.getPosition(), false);

                // Holds the icon id set in initFragment. The "my" tab always gets a white,
                // light-mode status bar.
                int id = (int) tab.getTag();
                if (id == R.drawable.tab_home_my) {
                    StatusBarUtil.setLightMode(HomePageActivity.this);
                    StatusBarUtil.setColor(HomePageActivity.this, getResources().
                            getColor(android.R.color.white), 0);
                } else {
                    // mAuthInfo is assigned before initFragment on every path, so it is set once
                    // tabs exist.
                    if (mAuthInfo.status == 2) {//认证
                        StatusBarUtil.setDarkMode(HomePageActivity.this);
                        StatusBarUtil.setTranslucentForImageViewInFragment(HomePageActivity.this, 0, null);
                    } else {//提交
                        StatusBarUtil.setLightMode(HomePageActivity.this);
                        StatusBarUtil.setColor(HomePageActivity.this, getResources().
                                getColor(android.R.color.white), 0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if ("logout_success".equals(info.getKey())) {
                            finish();
                        } else if ("upload_info_success".equals(info.getKey())) {//重新提交注册信息
                            mPresenter.getAuthInfo();
                        } else if ("log_in".equals(info.getKey())) {
                            mPresenter.getAuthInfo();
                        } else if ("have_show_force_tips".equals(info.getKey())) {
                            mDialog.dismiss();
                        } else if ("printer_new_scan_order".equals(info.getKey())) {
                            mPresenter.getScanOrder(1, 1, null);
                            mScanOrderId = (String) info.getValue();
                        }
                    }
                }));

        //未读数量监听，更新第一个底部标签图标
        mOrderViewModel.allUnreadNumber.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                showUnread(integer);
            }
        });
    }

    /**
     * Always changes the tab at position 0, replacing its top drawable. A count of 0 or less
     * restores the plain icon.
     */
    private void showUnread(int number) {
        TabLayout.Tab orderTab = tab_bottom.getTabAt(0);
        TextView textView = orderTab.getCustomView().findViewById(R.id.tv_tab_text);
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(number <= 0 ? R.drawable.tab_home_work : R.drawable.tab_home_work_unread), null, null);
        }

    }

    @Override
    public void getMenuListResult(SalesclerkAuthorityMenu salesclerkAuthorityMenu) {

    }

    @Override
    protected void initData() {
        CommonUtils.setupNotification(this);
        // With auth info from the intent, tabs are built at once. Otherwise they are built in
        // AuthStatus when the request returns.
        if (mAuthInfo == null) {
            mPresenter.getAuthInfo();
        } else {
            initFragment(mAuthInfo);
        }
        mPresenter.getAppVersion(1, 2);
        // Binds only while no success is cached and a device id is stored.
        if (!isBind && !TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"))) {
            mPresenter.bindDevice("ANDROID", BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"));
        }

    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A null result is ignored, leaving the previous auth info and tabs in place.
        if (authInfo != null) {
            mAuthInfo = authInfo;
            if (authInfo.merchantEnterShopParam != null) {
                BsnlCacheSDK.putStringBySP(context, "latitude", authInfo.merchantEnterShopParam.latitude);
                BsnlCacheSDK.putStringBySP(context, "longitude", authInfo.merchantEnterShopParam.longitude);
            }
            initFragment(authInfo);
        }
    }

    UpdataCommonDialog updataCommonDialog;

    @Override
    public void getAppVersionSuccess(boolean success, AppVersionInfo appVersionInfo) {
        // A dialog appears only for a released version (appStatus 1) that isUpdata accepts. It
        // cannot be dismissed by back or an outside tap.
        if (appVersionInfo != null && appVersionInfo.appStatus == 1 &&//版本发布成功就执行下面的
                UpdataCommonDialog.isUpdata(this, appVersionInfo)) {
            updataCommonDialog = new UpdataCommonDialog(this, appVersionInfo.appVersion, appVersionInfo.versionDesc
                    , appVersionInfo.force(), appVersionInfo.appDownloadUrl);
            updataCommonDialog.setCancelable(false);
            updataCommonDialog.showDialog();
        }
    }

    boolean isBind;

    @Override
    public void bindDeviceSuccess(boolean success) {
        if (success) {
            System.out.println("bind success");
            // Cached so later launches skip bindDevice.
            BsnlCacheSDK.putBooleanBySP("tag_cachebind_success", true);
        }
    }

    @Override
    public void getOrderSuccess(ScanOrder scanOrder) {
        // Only the first matching order is handled when no printer is ready. The method returns
        // after showing the dialog.
        if (scanOrder != null && !CollectionUtil.isEmptyOrNull(scanOrder.list)) {
            for (ScanOrder.Bean bean : scanOrder.list) {
                if (bean.orderNo.equals(mScanOrderId)) {
                    if (PrinterUtils.getService() == null) {
                        showConnectPrinterDlg();
                        return;
                    } else {
                        // 打印机已连接
                        if (PrinterUtils.getService() != null && PrinterUtils.getService().getState()
                                != BluetoothService.STATE_CONNECTED) {
                            showConnectPrinterDlg();
                            return;
                        } else {
                            // Prints three copies, one per label, in this order.
                            PrinterUtils.printerScanOrder(bean, "用户联");
                            PrinterUtils.printerScanOrder(bean, "前台联");
                            PrinterUtils.printerScanOrder(bean, "后厨联");
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    private void showForceTipsDialog(AuthInfo result) {
        // Shown only while the "shown" flag is unset in the cache. The flag is written elsewhere,
        // and the "have_show_force_tips" event dismisses this dialog.
        if (result.unionpayStatus == 3) {//信息不全
            //判断是否显示过提示
            if (!BsnlCacheSDK.getBooleanBySP(HomePageActivity.this, "tag_cacheis_show_force_tips")) {
                // One dialog instance is kept and reused across calls.
                if (mDialog == null) {
                    mDialog = new ForceTipsDialog(HomePageActivity.this);
                }
                mDialog.setOnClickListener(new ForceTipsDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Clears the read-rule flag before opening registration, with "busi_regi"
                        // as the from-page extra.
                        BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", false);
                        Intent intent = new Intent(HomePageActivity.this, BusinessRegisterActivity.class);
                        intent.putExtra("BSNL_from_page", "busi_regi");
                        startActivity(intent);
                    }
                });
                mDialog.show();
            }
        }
    }

    private void showConnectPrinterDlg() {
        // The builder is reused. Each call to show() creates and shows a new dialog from it.
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        mBuilder.setTitle("提示")
                .setMessage("请先连接打印机")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrinterManagerActivity.start(HomePageActivity.this);
                    }
                })
                .show();
    }
}
