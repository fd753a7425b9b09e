/*
 * Keeps a fixed registry of server environments for one App module and remembers which one is
 * selected. The static block fills the module with online, UAT and test environments.
 * getAppEnvironmentBean lazily loads the choice from SharedPreferences into a static cache.
 * setAppEnvironment writes the choice back and, when it differs from the cache, updates the cache
 * and notifies registered listeners. With switching disabled, callers always get the online
 * environment.
 */
package com.zenbetec.environmentswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;
import com.zenbetec.environmentswitcher.listener.OnEnvironmentChangeListener;

import java.util.ArrayList;

/**
 * 环境切换器
 *
 */
public final class EnvironmentSwitcher {

    /**
     * 环境改变监听器组
     */
    private final static ArrayList ON_ENVIRONMENT_CHANGE_LISTENERS = new ArrayList<>();

    /**
     * 模块组
     */
    private final static ArrayList MODULE_LIST = new ArrayList<>();

    /**
     * 应用模块
     */
    public final static ModuleBean MODULE_APP = new ModuleBean("App","");

    /**
     * 应用正式环境
     */
    public final static EnvironmentBean APP_ONLINE_ENVIRONMENT = new EnvironmentBean("online","https://app.example/","正式",MODULE_APP);

    /**
     * 应用 uat环境
     */
    public final static EnvironmentBean APP_UAT_ENVIRONMENT = new EnvironmentBean("uat","https://app-uat.example/","UAT",MODULE_APP);

    /**
     * 应用 测试环境
     */
    public final static EnvironmentBean APP_TEST_ENVIRONMENT = new EnvironmentBean("test","http://172.16.6.121:9797/","测试", MODULE_APP);

    /**
     * 默认的应用环境
     */
    private final static EnvironmentBean DEFAULT_APP_ENVIRONMENT = APP_ONLINE_ENVIRONMENT;

    /**
     * Cache of the selected environment, shared by every caller in the process; it stays null
     * until the first enabled read or the first set.
     */
    private static EnvironmentBean sCurrentAppEnvironment;

    static {
        // Order matters here: the lookup in getAppEnvironmentBean walks these environments in this
        // order and takes the first match, so online is checked before UAT and test.
        MODULE_LIST.add(MODULE_APP);
        MODULE_APP.getEnvironments().add(APP_ONLINE_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_UAT_ENVIRONMENT);
        MODULE_APP.getEnvironments().add(APP_TEST_ENVIRONMENT);
    }

    /**
     * 添加一个环境改变监听器
     * @param onEnvironmentChangeListener 监听器
     */
    public static void addOnEnvironmentChangeListener(OnEnvironmentChangeListener onEnvironmentChangeListener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.add(onEnvironmentChangeListener);
    }

    /**
     * 移除一个环境改变监听器
     * @param onEnvironmentChangeListener 监听器
     */
    public static void removeOnEnvironmentChangeListener(OnEnvironmentChangeListener onEnvironmentChangeListener) {
        ON_ENVIRONMENT_CHANGE_LISTENERS.remove(onEnvironmentChangeListener);
    }

    /**
     * 移除所有环境改变监听器
     */
    public static void removeAllOnEnvironmentChangeListener() {
        ON_ENVIRONMENT_CHANGE_LISTENERS.clear();
    }

    /**
     * 环境改变回调
     * @param moduleBean 模块
     * @param oldEnvironment 旧环境
     * @param newEnvironment 新环境
     */
    private static void onEnvironmentChange(ModuleBean moduleBean
            , EnvironmentBean oldEnvironment, EnvironmentBean newEnvironment) {

        // Listeners run in registration order on the caller's thread. Because the list is untyped,
        // entries that are not an OnEnvironmentChangeListener are skipped.
        for (Object object : ON_ENVIRONMENT_CHANGE_LISTENERS) {
            if(object instanceof OnEnvironmentChangeListener) {
                ((OnEnvironmentChangeListener)object).onEnvironmentChanged(moduleBean
                        ,oldEnvironment
                        ,newEnvironment);
            }
        }
    }

    /**
     * 获取当前环境
     * @param context Context
     * @param enabled    是否启用环境切换，否则返回默认环境
     * @return
     */
    public static final String getAppEnvironment(Context context,boolean enabled) {
        EnvironmentBean environmentBean = getAppEnvironmentBean(context,enabled);
        return environmentBean.getUrl();
    }

    /**
     * 获取当前环境
     * @param context Context
     * @param enabled    是否启用环境切换，否则返回默认环境
     * @return
     */
    public static final EnvironmentBean getAppEnvironmentBean(Context context,boolean enabled) {
        // With switching disabled, neither the cache nor the preferences are touched, so a stored
        // choice has no effect.
        if(!enabled) {
            return DEFAULT_APP_ENVIRONMENT;
        }
        if(sCurrentAppEnvironment == null) {
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
            // Missing keys default to the online environment's values, so on a first run with
            // nothing stored the loop below matches online.
            String url = sp.getString("appEnvironmentUrl", DEFAULT_APP_ENVIRONMENT.getUrl());
            String name = sp.getString("appEnvironmentName", DEFAULT_APP_ENVIRONMENT.getName());
            String alias = sp.getString("appEnvironmentAlias", DEFAULT_APP_ENVIRONMENT.getAlias());
            EnvironmentBean matchEnvironment = null;
            for (EnvironmentBean environmentBean : MODULE_APP.getEnvironments()) {
                // All three fields must match. For example, a stored UAT url paired with a name
                // that no listed environment has matches nothing and falls back to online.
                if(TextUtils.equals(environmentBean.getUrl(),url)
                        &&TextUtils.equals(environmentBean.getName(),name)
                        &&TextUtils.equals(environmentBean.getAlias(),alias)) {
                    matchEnvironment = environmentBean;
                    break;
                }
            }

            if(matchEnvironment == null) {
                sCurrentAppEnvironment = DEFAULT_APP_ENVIRONMENT;
            } else {
                sCurrentAppEnvironment = matchEnvironment;
            }
        }
        return sCurrentAppEnvironment;
    }

    /**
     * 设置当前的应用环境
     * @param appEnvironmentBean 环境
     */
    public static final void setAppEnvironment(Context context,EnvironmentBean appEnvironmentBean) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
        // commit blocks until the values are written, so the notification below always runs after
        // the write.
        sp.edit()
                .putString("appEnvironmentUrl",appEnvironmentBean.getUrl())
                .putString("appEnvironmentName", appEnvironmentBean.getName())
                .putString("appEnvironmentAlias", appEnvironmentBean.getAlias())
                .commit();
        //判断环境是否有改变，有的话通知回调 Environment change
        if(!appEnvironmentBean.equals(sCurrentAppEnvironment)) {
            EnvironmentBean oldEnvironment = sCurrentAppEnvironment;
            sCurrentAppEnvironment = appEnvironmentBean;

            //通知应用环境改变
            onEnvironmentChange(MODULE_APP,oldEnvironment,appEnvironmentBean);
        }
    }

    /**
     * 获取所有模块
     * @return
     */
    public static ArrayList getModuleList() {
        // Returns the live static list, not a copy, so changes made by one caller affect every
        // later caller.
        return MODULE_LIST;
    }
}
