/*
 * Runs the merchant home screen: a bottom TabLayout drives a NoScrollViewPager whose pages depend
 * on the cached user identity (clerk or not) and on the AuthInfo status. initData asks
 * HomePresenter for the clerk menu or the auth info, and the callbacks getMenuListResult and
 * AuthStatus store the result and call initFragment, which rebuilds the tabs and the adapter.
 * initListener depends on mOrderViewModel, which initView assigns. RxBus events re-fetch auth
 * info, close the screen or trigger printing of a new scan order. Low music volume is reported
 * back over RxBus.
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
 * View side of IHomeContract: HomePresenter makes the requests and answers through the callback
 * methods below.
 */
public class HomeActivity extends BaseMVPActivity<HomePresenter>implements IHomeContract.View  {
    @BindView(R.id.tab_bottom)
    public TabLayout tab_bottom;


    /**
     * Static, and replaced by initFragment on each rebuild; titleId, iconId and mFragmentList must
     * keep the same length and order, because the tab loop indexes them together.
     */
    static int[] titleId = {R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};
    static int[] iconId = {R.drawable.tab_home_work, R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};

    /**
     * Each fragment is created once, on the first initFragment call, and reused by later rebuilds.
     */
    private Fragment workFragment,homeFragment,homeApplyFragment,orderFragment,storeOrderFragment,myFragment;


    /**
     * Pages in tab order; cleared and refilled by every initFragment call that gets past the clerk
     * early return.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.vp_fragment)
    NoScrollViewPager vp_fragment;

    private MyViewPagerAdapter viewPagerAdapter;

    UpdataCommonDialog updataCommonDialog;
    /**
     * Order number from the latest "printer_new_scan_order" event; getOrderSuccess prints only the
     * list entry whose orderNo equals it.
     */
    String mScanOrderId;
    /**
     * Created by showForceTipsDialog and dismissed when "have_show_force_tips" arrives.
     */
    ForceTipsDialog mDialog;
    /**
     * Reused; each showConnectPrinterDlg call sets the title, message and buttons again before
     * showing.
     */
    private AlertDialog.Builder mBuilder;

    /**
     * Its allUnreadNumber drives the unread icon on the first tab.
     */
    private OrderViewModel mOrderViewModel;

    // 门店权限
    SalesclerkAuthorityMenu authorityMenu;

    /**
     * Read from the cache in initView; any value other than 2 takes the non-clerk branches in
     * initData and initFragment.
     */
    int userIdentity; // 1是老板端，2是店员段
    /**
     * Comes from the launch intent or from AuthStatus; stays null until one of them supplies it,
     * and the tab listener reads its status.
     */
    AuthInfo mAuthInfo;
    /**
     * Cached result of an earlier successful bindDevice; while false and a device id is cached,
     * initData asks to bind.
     */
    boolean isBind;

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
            // If the extra is missing, mAuthInfo stays null and initData fetches the auth info
            // instead.
            mAuthInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (vp_fragment != null) {
            // Runs for any key, 500 ms later, so that a volume-key change has taken effect before
            // the level is read; the key still goes to super.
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
        // The cached hide flag suppresses the event entirely.
        if (BsnlCacheSDK.getBooleanBySP(context, "tag_cacheis_hide_volume_setting")) {
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Float division: 4 of 15 gives 0.267, which is below 0.3, so true is posted; 5 of 15
        // gives 0.333, so false is posted. A max of 0 gives NaN, which compares false.
        float percentage = (float) currentVolume / maxVolume;
        if (percentage < 0.3f) {
            RxBus.getDefault().post(new RxBusInfo("update_volume", true));
        } else {
            RxBus.getDefault().post(new RxBusInfo("update_volume", false));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        requestPermission();
        postUpdateVolume();
        // Must happen before initListener, which observes this ViewModel.
        mOrderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        MySensorManger.start(context);
        isMainAct = true;
        RxBus.getDefault().post(new RxBusInfo("enter_home"));

        // Both flags are read here so that initData and initFragment can branch on them.
        isBind = BsnlCacheSDK.getBooleanBySP(this, "tag_cachebind_success");
        userIdentity = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_identity");
    }

    /**
     * Rebuilds the tab pages from authInfo and, for clerks, from authorityMenu; called from
     * initData, getMenuListResult and AuthStatus, so it may run several times.
     */
    public void initFragment(AuthInfo authInfo) {
        if(homeApplyFragment == null) {
            homeApplyFragment = new HomeApplyFragment();
        }
        if(homeFragment == null) {
            homeFragment = new HomePageFragment();
        }
        if(myFragment == null) {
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
        // Placed before the clerk return, so clerks also get the notice check.
        if (authInfo.status == 2 && authInfo.ysRegistryStatus != 4) {
            showForceTipsDialog(authInfo);
        }

        // Clerk tabs wait until the menu has arrived through getMenuListResult.
        if (userIdentity == 2 && authorityMenu == null) {
            // Returns before the pager is detached, so any pages already shown stay in place.
            return;
        }
        // The pager is detached while its pages are rebuilt.
        vp_fragment.setAdapter(null);
        mFragmentList.clear();
        if (userIdentity == 2) { // 店员端
            // Clerk tabs are built once the menu has arrived through getMenuListResult; an empty
            // menu gives the cashier layout.
            if (authorityMenu != null) {
                boolean flag = false;
                // A null or empty node list iterates nothing, so flag stays false and the clerk
                // gets the two-tab cashier layout.
                for (SalesclerkAuthorityMenu.ClerkMenuNode menuNode : CollectionUtil.isEmptyOrNull(authorityMenu.menuNodeList)
                        ? new ArrayList<SalesclerkAuthorityMenu.ClerkMenuNode>() : authorityMenu.menuNodeList) {
                    // Only an enabled node "8" that has an enabled child "11" sets flag; all other
                    // nodes are ignored.
                    if ("8".equals(menuNode.id) && menuNode.enable == 1) {
                        for (SalesclerkAuthorityMenu.ClerkMenuNode childNode : menuNode.children) {
                            if ("11".equals(childNode.id) && childNode.enable == 1) {
                                flag = true;
                                break;
                            }
                        }
                    }
                }
                // For example, with node "8" and child "11" both enabled there are three tabs:
                // store orders, shop and my.
                if (flag) {
                    // 订单和收银员2个
                    titleId = new int[] {R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                    iconId = new int[] {R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                    mFragmentList.add(storeOrderFragment);
                    mFragmentList.add(homeFragment);
                    mFragmentList.add(myFragment);
                } else {
                    // 收银员1个
                    titleId = new int[] {R.string.tab_shop, R.string.tab_my};
                    iconId = new int[] {R.drawable.tab_home_index, R.drawable.tab_home_my};
                    mFragmentList.add(homeFragment);
                    mFragmentList.add(myFragment);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("menu_info", authorityMenu);
                // In the clerk layout, homeFragment receives the menu and not the auth info.
                homeFragment.setArguments(bundle);
            }
        } else if (authInfo.status == 2) {
            // 入驻审核通过
            if (authInfo.takeoutStatus == 3
                    && authInfo.inStoreStatus == 3) {
                // 全通
                titleId = new int[] {R.string.tab_work, R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[] {R.drawable.tab_home_work, R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                // takeoutStatus 3 and inStoreStatus 3 give four tabs, with work first.
                mFragmentList.add(workFragment);
                mFragmentList.add(orderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);

            } else if (authInfo.takeoutStatus != 3
                    && authInfo.inStoreStatus == 3) {
                // Only in-store at 3 gives the store-order page instead of the work and order
                // pages.
                titleId = new int[] {R.string.tab_order, R.string.tab_shop, R.string.tab_my};
                iconId = new int[] {R.drawable.tab_home_order, R.drawable.tab_home_index, R.drawable.tab_home_my};
                mFragmentList.add(storeOrderFragment);
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
            } else {
                // Covers takeout-only and neither; these two tabs use the tab_home title rather
                // than tab_shop.
                mFragmentList.add(homeFragment);
                mFragmentList.add(myFragment);
                titleId = new int[] { R.string.tab_home, R.string.tab_my};
                iconId = new int[] { R.drawable.tab_home_index, R.drawable.tab_home_my};
            }

            // orderFragment gets the bundle even in layouts where it is not one of the pages.
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", authInfo);
            orderFragment.setArguments(bundle);
            homeFragment.setArguments(bundle);
        } else {
            // 未通过
            mFragmentList.add(homeApplyFragment);
            mFragmentList.add(myFragment);
            titleId = new int[] {R.string.tab_home, R.string.tab_my};
            iconId = new int[] {R.drawable.tab_home_index, R.drawable.tab_home_my};

            Bundle bundle = new Bundle();
            bundle.putSerializable("BSNL_auth_info", authInfo);
            homeApplyFragment.setArguments(bundle);
        }

        // myFragment gets the auth info in every layout.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSNL_auth_info", authInfo);
        myFragment.setArguments(bundle);

        // Keeps every page alive; for example, 4 pages give a limit of 3. At this point the list
        // holds at least 2 pages.
        vp_fragment.setOffscreenPageLimit(mFragmentList.size() - 1);
        String[] titles = new String[titleId.length];
        // Clearing first prevents duplicate tabs when initFragment runs again.
        tab_bottom.removeAllTabs();
        for (int i = 0; i < titleId.length; i++) {
            titles[i] = getString(titleId[i]);
            // The presenter builds the custom tab view; the icon id stored as the tag is how the
            // tab listener recognises the "my" tab.
            TabLayout.Tab tab = tab_bottom.newTab().setCustomView(mPresenter.createTabView(context, titles[i], iconId[i]));
            tab.setTag(iconId[i]);
            tab_bottom.addTab(tab);
        }
        // The adapter is created and attached on every call so its pages and titles match the tabs.
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, mFragmentList);
        vp_fragment.setAdapter(viewPagerAdapter);

        // Fixed mode spreads the 2 to 4 tabs evenly across the bar.
        tab_bottom.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Public entry point that reapplies the dark, translucent status bar style.
     */
    public void updateStatusBar() {
        setStatusBar();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setDarkMode(this);
        // Makes the status bar translucent over the content with zero alpha.
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MySensorManger follows the activity lifecycle: started in initView, then resumed, paused
        // and destroyed here.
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
     * 权限申请
     */
    private void requestPermission() {
        // Android 6.0的手机才需要动态权限处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage read and write are asked for together.
            String[] permission = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            // The result arrives as one Boolean; on a refusal, PermissionUtils is called with the
            // application context.
            new RxPermissions(this).request(permission).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (!aBoolean) {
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
                // Switches pages without animation.
                vp_fragment.setCurrentItem(tab.getPosition(), false);
                // The "my" tab always uses a white bar with dark icons; the other tabs depend on
                // the approval status.
                if ((int) tab.getTag() == R.drawable.tab_home_my) {
                    //状态栏亮色模式，设置状态栏黑色文字、图标
                    StatusBarUtil.setLightMode(HomeActivity.this);
                    //设置状态栏白色
                    StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(android.R.color.white), 0);
                } else {
                    // Status 2 gives the translucent dark bar used by the approved pages; any
                    // other status gives the white bar.
                    if (mAuthInfo.status == 2) {
                        StatusBarUtil.setDarkMode(HomeActivity.this);
                        StatusBarUtil.setTranslucentForImageViewInFragment(HomeActivity.this,0,null);
                    } else {
                        StatusBarUtil.setLightMode(HomeActivity.this);
                        StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(android.R.color.white), 0);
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

        // The subscription is added to disposables; the key of each event picks the action.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("logout_success".equals(rxBusInfo.getKey())) {
                    finish();
                } else if ("upload_info_success".equals(rxBusInfo.getKey())) {
                    // Upload success and login both re-fetch the auth info, and AuthStatus then
                    // rebuilds the tabs.
                    mPresenter.getAuthInfo();
                } else if ("log_in".equals(rxBusInfo.getKey())) {
                    mPresenter.getAuthInfo();
                } else if ("have_show_force_tips".equals(rxBusInfo.getKey())) {
                    // The notice exists only once it was shown; the rules page posts this either way.
                    if (mDialog != null) mDialog.dismiss();
                } else if ("printer_new_scan_order".equals(rxBusInfo.getKey())) {
                    // 接收到新的订单打印消息
                    mPresenter.getScanOrder(1, 1, null);
                    // The id is stored right after the request; getOrderSuccess compares against
                    // whatever id is held when the response arrives.
                    mScanOrderId = (String) rxBusInfo.getValue();
                }
            }
        }));

        // 订阅ViewModel的数据改变
        mOrderViewModel.allUnreadNumber.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer unreadNum) {
                // Each change of allUnreadNumber updates the first tab's icon.
                showUnread(unreadNum);
            }
        });
    }

    private void showUnread(int messageCount) {
        // Always targets the first tab's text view; a count of 0 or less shows tab_home_work,
        // while 3, for example, shows tab_home_work_unread.
        TextView textView = tab_bottom.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_text);
        if (textView != null) {
            // 设置未读消息导航
            textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(messageCount <= 0 ? R.drawable.tab_home_work : R.drawable.tab_home_work_unread), null, null);
        }
    }

    @Override
    protected void initData() {
        // 判断用户信息
        CommonUtils.setupNotification(this);
        // Clerks first fetch their menu by the cached account id; getMenuListResult then continues
        // with the auth info.
        if (userIdentity == 2) {
            mPresenter.getMenuList(BsnlCacheSDK.getStringBySP(this, "tag_cacheaccount_id"));
        } else {
            // Non-clerks build their tabs at once when the intent carried the auth info; otherwise
            // they fetch it.
            if (mAuthInfo == null) {
                mPresenter.getAuthInfo();
            } else {
                initFragment(mAuthInfo);
            }
        }

        mPresenter.getAppVersion(1, 2);
        // 去检查绑定情况
        if (!isBind && !TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"))) {
            mPresenter.bindDevice("ANDROID", BsnlCacheSDK.getStringBySP(this, "tag_cachedevice_id"));
        }
    }

    /**
     * 店员权限回调
     * @param authorityMenu
     */
    @Override
    public void getMenuListResult(SalesclerkAuthorityMenu authorityMenu) {
        // A null menu is ignored, so a clerk's tabs stay unbuilt.
        if (authorityMenu != null) {
            this.authorityMenu = authorityMenu;
            // Once the menu is stored, the same path as initData runs: fetch the auth info, or
            // build the tabs from the auth info already held.
            if (mAuthInfo == null) {
                mPresenter.getAuthInfo();
            } else {
                initFragment(mAuthInfo);
            }
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        if (authInfo != null) {
            mAuthInfo = authInfo;
            // The shop coordinates are cached under "latitude" and "longitude" before the tabs are
            // rebuilt.
            if (authInfo.merchantEnterShopParam != null) {
                // 本地缓存地址经纬度
                BsnlCacheSDK.putStringBySP(context, "latitude", authInfo.merchantEnterShopParam.latitude);
                BsnlCacheSDK.putStringBySP(context, "longitude", authInfo.merchantEnterShopParam.longitude);
            }
            initFragment(mAuthInfo);
        }
    }

    @Override
    public void getAppVersionSuccess(boolean success, AppVersionInfo versionInfo) {
        // The update dialog appears only when appStatus is 1 and UpdataCommonDialog.isUpdata
        // agrees; the user cannot cancel it.
        if (versionInfo != null && versionInfo.appStatus == 1 && UpdataCommonDialog.isUpdata(this, versionInfo)) {
            updataCommonDialog = new UpdataCommonDialog(this, versionInfo.appVersion,
                    versionInfo.versionDesc, versionInfo.force(), versionInfo.appDownloadUrl);
            updataCommonDialog.setCancelable(false);
            updataCommonDialog.showDialog();
        }
    }

    @Override
    public void bindDeviceSuccess(boolean success) {
        if (success) {
            System.out.println("bind success");
            // Persisting the flag means that later launches skip bindDevice in initData.
            BsnlCacheSDK.putBooleanBySP("tag_cachebind_success", true);
        }
    }

    @Override
    public void getOrderSuccess(ScanOrder scanOrder) {
        if (scanOrder == null || CollectionUtil.isEmptyOrNull(scanOrder.list)) {
            return;
        }
        // On the first matching order, a missing or unconnected printer shows the connect dialog
        // and ends the loop; a connected printer prints three copies.
        for (ScanOrder.Bean bean : scanOrder.list) {
            if (bean.orderNo.equals(mScanOrderId)) {
                if (PrinterUtils.getService() == null) {
                    showConnectPrinterDlg();
                    return;
                }
                // 打印机已连接
                if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() != BluetoothService.STATE_CONNECTED) {
                    showConnectPrinterDlg();
                    return;
                }

                // The three copies carry their own labels: customer, front desk and kitchen.
                PrinterUtils.printerScanOrder(bean, "用户联");
                PrinterUtils.printerScanOrder(bean, "前台联");
                PrinterUtils.printerScanOrder(bean, "后厨联");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to ImageSelectSDK.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    private void showForceTipsDialog(AuthInfo authInfo) {
        // The notice is shown only when unionpayStatus is 3 and the cached
        // "tag_cacheis_show_force_tips" flag is unset.
        if (authInfo.unionpayStatus == 3 && !BsnlCacheSDK.getBooleanBySP(this, "tag_cacheis_show_force_tips")) {
            if (mDialog == null) {
                mDialog = new ForceTipsDialog(this);
            }
            mDialog.setOnClickListener(new ForceTipsDialog.OnClickListener() {
                @Override
                public void onClick() {
                    // Before the register page opens, the click clears the cached
                    // "tag_cacheis_read_rule" flag and marks the page as "busi_regi".
                    BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", false);
                    Intent intent = new Intent(HomeActivity.this, BusinessRegisterActivity.class);
                    intent.putExtra("BSNL_from_page", "busi_regi");
                    startActivity(intent);
                }
            });
            mDialog.show();
        }
    }

    private void showConnectPrinterDlg() {
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        mBuilder.setTitle("提示")
                .setMessage("请先连接打印机")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "去设置" opens the printer manager screen.
                        PrinterManagerActivity.start(HomeActivity.this);
                    }
                })
                .show();
    }
}
