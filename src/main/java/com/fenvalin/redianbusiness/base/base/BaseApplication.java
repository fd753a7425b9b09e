/*
 * Application subclass that keeps a static reference to itself and sets up the app's libraries.
 * onCreate only records that reference. initApplication runs the setup in a fixed order: MMKV
 * storage; then logging, cache, crash capture, routing and the environment-switch listener; then
 * the LoadSir placeholder views and toast placement; then crash reporting, the X5 web core,
 * customer service and the downloader; last, push registration. When push registration succeeds,
 * its callback stores the push device id in shared preferences. permissionsArray is shared state
 * that activities fill from permission results.
 */
package com.fenvalin.redianbusiness.base.base;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.downloader.PRDownloader;
import com.kingja.loadsir.core.LoadSir;
import com.fenvalin.redianbusiness.base.util.CrashInstall;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyAgentHomeCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.ErrorCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.sdks.log.LogSDK;
import com.sobot.chat.SobotApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;
import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;

import java.util.HashMap;

public class BaseApplication extends com.bisinuolan.app.frame.app.BaseApplication {
    /**
     * Assigned in onCreate; getInstance returns this reference once that has run.
     */
    private static BaseApplication instance;
    private static final String TAG = "BaseApplication_Init";

    /**
     * Filled by BaseMVPActivity.onRequestPermissionsResult, which uses key 1 for granted
     * permissions and key 0 for denied ones that can still be explained.
     */
    public SparseArray permissionsArray = new SparseArray();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        synchronized (BaseApplication.class) {
            if (instance == null) {
                instance = new BaseApplication();
            }
            return instance;
        }
    }

    /**
     * MMKV is initialised first, ahead of the cache SDK setup in initBase. LogSDK is set up in
     * initBase before initSupport's TBS callbacks log through it.
     */
    protected void initApplication() {
        // 初始化mmkv
        BsnlCacheSDK.initMMKV();
        initBase();
        initView();
        initSupport();
        //阿里推送
        initCloudChannel(this);
    }

    /**
     * 初始化阿里sdk
     *
     * @param applicationContext
     */
    private void initCloudChannel(final Context applicationContext) {
        // The push factory is initialised with the context before the service is fetched and
        // registered below.
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
                // The device id is read only after registration succeeds and is cached under
                // tag_cachedevice_id, so other code can read it from preferences. A failed
                // registration is only logged and stores nothing.
                String deviceId = pushService.getDeviceId();
                BsnlCacheSDK.putStringBySP(getContext(),
                        "tag_cachedevice_id", deviceId);
                Log.d(TAG, "deviceId=" + deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    protected void initBase() {
        // 初始化日志
        LogSDK.init();
        // 初始化缓存
        BsnlCacheSDK.init();
        // 初始化错误捕捉
        CrashInstall.getInstance().init(this);
        // 初始化路由
        ARouter.init(this);
        // 环境切换回调
        EnvironmentSwitcher.addOnEnvironmentChangeListener(BaseApplication::onEnvironmentSwitched);
    }

    // 环境切换回调
    private static void onEnvironmentSwitched(ModuleBean module, EnvironmentBean oldEnvironment, EnvironmentBean newEnvironment) {
        // Only a change to the app module shows a toast with the new environment's alias; changes
        // to other modules are ignored.
        if (module.equals(EnvironmentSwitcher.MODULE_APP)) {
            EnvironmentSwitcher.MODULE_APP.getEnvironments();
            ToastUtils.showShort("切换环境--》" + newEnvironment.getAlias());
        }
    }

    protected void initView() {
        initLoadSir();
        configToast();
    }

    protected void initSupport() {
        // bugly(腾讯团队）
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // TBS 内核初始化(腾讯团队）
        initTbs();
        // 客服
        SobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", ""); // init Sobot
        // 下载初始化
        PRDownloader.initialize(getApplicationContext());
    }

    /**
     * 配置toast 位置
     */
    protected void configToast() {
        // Puts ToastUtils toasts at the screen centre with no x or y offset.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * 初始化加载控件
     */
    protected void initLoadSir() {
        // Registers the error, empty, agent-home empty and loading placeholders. Because
        // LoadingCallback is the default, a newly registered load service starts in the loading
        // state.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyAgentHomeCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    public void initTbs() {
        // Both callbacks only log whether the X5 view and core finished initialising; no other
        // setup waits for them.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean is_finish) {
                LogSDK.d(" ————tbs————onViewInitFinished is " + is_finish);
            }

            @Override
            public void onCoreInitFinished() {
                LogSDK.d(" —————tbs———onCoreInitFinished ");
            }
        });

        // The settings map is applied after the init call. Any exception is printed and swallowed,
        // so startup continues.
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
