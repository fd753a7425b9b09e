/*
 * Hosts the merchant home screen: a bottom TabLayout drives a non-swipeable view pager whose pages
 * depend on the merchant's AuthInfo. The auth info comes from the launching intent or, when
 * absent, from the presenter, whose AuthStatus callback rebuilds the tabs through initFragment;
 * RxBus login and upload events trigger the same refetch. The activity also checks for app updates
 * and binds the cached device id until a bind succeeds. It also posts the music-volume level over
 * RxBus and marks the work tab from OrderViewModel's unread count. When the presenter returns a
 * scanned order, it prints that order on a connected Bluetooth printer.
 */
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
import android.view.View;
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
 * 首页模块
 */
public class HomeApplyActivity extends BaseMVPActivity<HomePresenter> implements IHomeContract.View {

    /**
     * Tab title resources paired by index with iconId; initFragment replaces both arrays, and
     * because they are static the last assignment is shared by every instance of the activity.
     */
    static int[] titleId = {R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};

    /**
     * Tab icon resources; each icon id is also stored as its tab's tag, which the tab listener and
     * showUnread compare against to recognize the my and work tabs.
     */
    static int[] iconId =
            {
                    R.drawable.tab_home_work,
                    R.drawable.tab_home_order,
                    R.drawable.tab_home_index,
                    R.drawable.tab_home_my};

    @BindView(R.id.tab_bottom)
    public TabLayout tab_bottom;

    @BindView(R.id.vp_fragment)
    NoScrollViewPager vp_fragment;

    private MyViewPagerAdapter viewPagerAdapter;

    /**
     * Fragment instances are created lazily in initFragment and kept across calls, so a repeated
     * auth refresh reuses the same page objects instead of making new ones.
     */
    private Fragment myFragment;
    private Fragment homeFragment;
    private Fragment homeApplyFragment;
    private Fragment orderFragment;
    private Fragment storeOrderFragment;
    private Fragment workFragment;

    /**
     * Pages for the current auth state, cleared and refilled on each initFragment; its order must
     * match titleId and iconId index for index.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Last known auth info, set from the intent or from AuthStatus; the tab listener reads its
     * status to pick the status bar style.
     */
    AuthInfo mAuthInfo;
    /**
     * Whether the device id was already bound, read from preferences in initView; initData skips
     * bindDevice when it is true.
     */
    boolean isBind;
    UpdataCommonDialog updataCommonDialog;
    ForceTipsDialog mDialog;
    /**
     * Order number from the latest printer_new_scan_order event; getOrderSuccess prints only the
     * list entry whose orderNo equals it.
     */
    String mScanOrderId;
    /**
     * Kept and reused for each connect-printer prompt.
     */
    private AlertDialog.Builder mBuilder;
    private OrderViewModel mOrderViewModel;

    @Override
    public void getMenuListResult(SalesclerkAuthorityMenu salesclerkAuthorityMenu) {

    }

    /**
     * 初始化相应状态下的 Fragment 的列表
     *
     * @param info 用户的权限信息
     */
    public void initFragment(AuthInfo info) {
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

        // Status 2 is treated as authenticated; showForceTipsDialog applies its own further
        // checks, so this condition only makes the dialog possible.
        if (info.status == 2 && info.ysRegistryStatus != 4) {
            // 通过认证，审核银盛失败，弹出审核框
            showForceTipsDialog(info);
        }

        // Clearing first lets repeated calls, such as after a login event, rebuild the page list
        // without duplicate pages.
        mFragmentList.clear();
        // Status 2 has three layouts: takeoutStatus and inStoreStatus both 3 give four tabs (work,
        // order, shop, my); only inStoreStatus 3 gives three tabs starting with the store order
        // page; anything else gives home and my. For example, takeoutStatus 3 with inStoreStatus 1
        // falls to the last branch.
        if (info.status == 2) {
            // 通过认证
            if (info.takeoutStatus == 3 && info.inStoreStatus == 3) {
                // 堂食 和 外卖审核通过
                titleId = new int[]{R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[]{R.drawable.tab_home_work, R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                mFragmentList.add(workFragment);
                mFragmentList.add(orderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
            } else if (info.takeoutStatus != 3 && info.inStoreStatus == 3) {
                // 只有堂食审核通过
                titleId = new int[]{R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[]{R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                mFragmentList.add(storeOrderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
            } else {
                // 剩余情况
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
                titleId = new int[]{R.string.tab_home, R.string.tab_my};
                iconId = new int[]{R.drawable.tab_home_index, R.drawable.tab_home_my};
            }
            // The auth info goes to the order and home fragments under BSNL_auth_info, even in
            // layouts where the order page is not in the list.
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", info);
            orderFragment.setArguments(bundle);
            homeFragment.setArguments(bundle);
        } else {
            // 未通过认证
            mFragmentList.add(homeApplyFragment);
            mFragmentList.add(myFragment);
            titleId = new int[]{R.string.tab_home, R.string.tab_my};
            iconId = new int[]{R.drawable.tab_home_index, R.drawable.tab_home_my};
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", info);
            homeApplyFragment.setArguments(bundle);
        }

        // The my fragment is added in every layout, so it always receives the auth info as
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSNL_auth_info", info);
        myFragment.setArguments(bundle);
        // Keeps all other pages alive, e.g. 4 pages give a limit of 3, so switching tabs does not
        // recreate fragments.
        vp_fragment.setOffscreenPageLimit(mFragmentList.size() - 1);

        String[] mainTitles = new String[titleId.length];
        // Tabs are removed and re-added from titleId and iconId so the bar matches the new page
        // list; each tab's custom view comes from the presenter.
        tab_bottom.removeAllTabs();
        for (int i = 0; i < titleId.length; i++) {
            mainTitles[i] = getString(titleId[i]);
            TabLayout.Tab tab = tab_bottom
                    .newTab()
                    .setCustomView(mPresenter.createTabView(this.context, mainTitles[i], iconId[i]));
            // The icon id doubles as the tab's identifier for later lookups.
            tab.setTag(iconId[i]);
            tab_bottom.addTab(tab);

        }
        // The adapter is rebuilt on each call from a copy of mFragmentList, so its pages and titles
        // match the tabs.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mainTitles, new ArrayList<>(mFragmentList));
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
        // The auth info passed by the launching screen is optional; when it is missing, initData
        // asks the presenter for it.
        if (intent != null) {
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }


    /**
     * 按键后延时更新音量状态
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (vp_fragment != null) {
            // The 500 ms delay lets the key be handled before postUpdateVolume reads the stream
            // level; the key event still goes to the default handling.
            vp_fragment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postUpdateVolume();
                }
            }, 500);
        }

        return super.onKeyDown(keyCode, event);
    }

    private void postUpdateVolume() {
        // Skipped when the hide-volume-setting preference is true. Both values are floats, so the
        // ratio is not truncated: 4 of 15 gives about 0.27 and posts true, 5 of 15 gives about
        // 0.33 and posts false.
        if (!BsnlCacheSDK.getBooleanBySP(this.context, "tag_cacheis_hide_volume_setting")) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float levelPercent = current / max;

            if (levelPercent < 0.3f) {
                RxBus.getDefault().post(new RxBusInfo("update_volume", true));
            } else {
                RxBus.getDefault().post(new RxBusInfo("update_volume", false));
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Asks for storage permissions and sends the current volume state, then starts the sensor
        // manager, whose resume, pause and destroy calls follow the lifecycle methods below.
        requestPermission();
        postUpdateVolume();

        // Scoped to this activity; initListener observes its unread count, so this has to be
        // assigned before that runs.
        mOrderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        MySensorManger.start(context);
        isMainAct = true;
        RxBus.getDefault().post(new RxBusInfo("enter_home"));

        // Read here and used by initData to decide whether bindDevice is still needed.
        isBind = BsnlCacheSDK.getBooleanBySP(this, "tag_cachebind_success");
    }

    /**
     * 重新更新 StatusBar
     */
    public void updateStatusBar() {
        // Public entry point that reapplies setStatusBar's dark, translucent style.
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

    /**
     * 获取文件读写权限  6.0需要动态获取
     */
    private void requestPermission() {
        // Storage permissions are requested at runtime only from API 23; below that nothing is
        // asked. A denial calls PermissionUtils.needSDPermission with the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            //创建一个权限申请操作
            RxPermissions rxPermission = new RxPermissions(this);
            //申请权限
            rxPermission.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                PermissionUtils.needSDPermission(BaseApplication.getContext());
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
        // Selecting a tab moves the pager without animation. The my tab, found by its icon tag,
        // gets a light status bar on white; other tabs get the dark translucent bar when status is
        // 2 and the light white bar otherwise.
        tab_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_fragment.setCurrentItem(tab.getPosition(), false);
                if ((int) tab.getTag() == R.drawable.tab_home_my) {
                    StatusBarUtil.setLightMode(HomeApplyActivity.this);
                    StatusBarUtil.setColor(HomeApplyActivity.this, getResources().getColor(android.R.color.white), 0);
                } else if (mAuthInfo.status == 2) {
                    StatusBarUtil.setDarkMode(HomeApplyActivity.this);
                    StatusBarUtil.setTranslucentForImageViewInFragment(HomeApplyActivity.this, 0, null);
                } else {
                    StatusBarUtil.setLightMode(HomeApplyActivity.this);
                    StatusBarUtil.setColor(HomeApplyActivity.this, getResources().getColor(android.R.color.white), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The event bus subscription is kept in disposables. Logout closes the activity, and
        // upload or login events refetch auth info, which rebuilds the tabs through AuthStatus.
        // The force-tips event dismisses the dialog, and a new scan order requests orders with
        // arguments 1, 1 and null and stores the scanned id.
        disposables.add(RxBus.getDefault()
                .toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if ("logout_success".equals(info.getKey())) {
                            finish();
                        } else if ("upload_info_success".equals(info.getKey())) {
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

        // Each change in the unread count updates the work tab's icon.
        mOrderViewModel.allUnreadNumber.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer unreadNumber) {
                showUnread(unreadNumber);
            }
        });

    }

    private void showUnread(int unreadNumber) {
        // Updates the work tab, if present. Its text view's top drawable switches between the
        // normal and unread work icon.
        TabLayout.Tab workTab = null;
        // Scans every tab by icon tag; in layouts without a work tab nothing matches and the
        // method returns early.
        for (int i = 0; i < tab_bottom.getTabCount(); i++) {
            TabLayout.Tab tab = tab_bottom.getTabAt(i);
            if (tab != null && tab.getTag() != null && (int) tab.getTag() == R.drawable.tab_home_work) {
                workTab = tab;
            }
        }
        if (workTab == null || workTab.getCustomView() == null) {
            return;
        }
        View custom = workTab.getCustomView();
        TextView tab_text = custom.findViewById(R.id.tv_tab_text);
        if (tab_text != null) {
            // Zero or negative counts show the normal icon; any positive count, e.g. 1, shows the
            // unread icon.
            if (unreadNumber <= 0) {
                tab_text.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(R.drawable.tab_home_work), null, null);
            } else {
                tab_text.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(R.drawable.tab_home_work_unread), null, null);
            }
        }
    }

    @Override
    protected void initData() {
        CommonUtils.setupNotification(this);
        // Uses the intent's auth info when present, otherwise fetches it; either way initFragment
        // builds the tabs. It then checks the app version and binds the cached device id when it
        // is not bound yet and the id is non-empty.
        if (mAuthInfo == null) {
            mPresenter.getAuthInfo();
        } else {
            initFragment(mAuthInfo);
        }
        mPresenter.getAppVersion(1, 2);
        if (!isBind && !TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"))) {
            mPresenter.bindDevice("ANDROID", BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"));
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A null result leaves the current tabs unchanged. Coordinates are cached as strings under
        // latitude and longitude before the tabs are rebuilt.
        if (authInfo != null) {
            mAuthInfo = authInfo;
            // 保存 lat, lon 到 sp

            if (authInfo.merchantEnterShopParam != null) {
                BsnlCacheSDK.putStringBySP(this.context, "latitude", authInfo.merchantEnterShopParam.latitude);
                BsnlCacheSDK.putStringBySP(this.context, "longitude", authInfo.merchantEnterShopParam.longitude);
            }
            initFragment(authInfo);
        }
    }

    @Override
    public void getAppVersionSuccess(boolean isSuccess, AppVersionInfo appVersionInfo) {
        // An update dialog appears only when appStatus is 1 and UpdataCommonDialog.isUpdata
        // agrees; it cannot be cancelled, and force() is passed through.
        if (appVersionInfo != null && appVersionInfo.appStatus == 1) {
            if (UpdataCommonDialog.isUpdata(this, appVersionInfo)) {
                updataCommonDialog = new
                        UpdataCommonDialog(HomeApplyActivity.this, appVersionInfo.appVersion, appVersionInfo.versionDesc, appVersionInfo.force(), appVersionInfo.appDownloadUrl);
                updataCommonDialog.setCancelable(false);
                updataCommonDialog.showDialog();
            }
        }
    }

    @Override
    public void bindDeviceSuccess(boolean isSuccess) {
        // Persisting the flag makes later launches skip bindDevice, since initView reads it into
        // isBind.
        if (isSuccess) {
            System.out.println("bind success");
            BsnlCacheSDK.putBooleanBySP("tag_cachebind_success", true);
        }
    }

    @Override
    public void getOrderSuccess(ScanOrder entity) {
        // An empty or null result does nothing.
        if (entity == null || CollectionUtil.isEmptyOrNull(entity.list)) {
            return;
        }
        // Only the entry whose orderNo equals mScanOrderId is printed, as three slips in a fixed
        // order, each with its own label.
        for (ScanOrder.Bean bean : entity.list) {
            if (bean.orderNo.equals(mScanOrderId)) {
                if (PrinterUtils.getService() == null) {
                    showConnectPrinterDlg();
                    return;
                }
                // Printing requires a connected printer service. In every other case the user is
                // sent to connect a printer and nothing prints.
                if (PrinterUtils.getService() == null || PrinterUtils.getService().getState() != BluetoothService.STATE_CONNECTED) {
                    showConnectPrinterDlg();
                    return;
                }
                PrinterUtils.printerScanOrder(bean, "用户联");
                PrinterUtils.printerScanOrder(bean, "前台联");
                PrinterUtils.printerScanOrder(bean, "后厨联");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to ImageSelectSDK.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    //----------------拦截提示框--------------------------------

    private void showForceTipsDialog(AuthInfo info) {
        // Shown only when unionpayStatus is 3 and the shown-force-tips preference is false. The
        // dialog is created once and reused; its confirm action clears the read-rule preference
        // and opens BusinessRegisterActivity with the from-page value busi_regi.
        if (info.unionpayStatus == 3 && !BsnlCacheSDK.getBooleanBySP(this, "tag_cacheis_show_force_tips")) {
            // 自动弹出提示框
            if (mDialog == null) {
                mDialog = new ForceTipsDialog(this);
            }
            mDialog.setOnClickListener(new ForceTipsDialog.OnClickListener() {
                @Override
                public void onClick() {
                    // 确认，跳转到认证
                    BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", false);
                    Intent intent = new Intent(HomeApplyActivity.this, BusinessRegisterActivity.class);
                    intent.putExtra("BSNL_from_page", "busi_regi");
                    startActivity(intent);
                }
            });
            mDialog.show();
        }
    }

    //------------------扫码结果处理-----------------

    private void showConnectPrinterDlg() {
        // The builder is kept, but each call builds and shows a new dialog; its positive button
        // opens the printer manager.
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        mBuilder.setTitle("提示").setMessage("请先连接打印机")
                .setNegativeButton("取消", null).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrinterManagerActivity.start(HomeApplyActivity.this);
            }
        }).show();
    }
}
