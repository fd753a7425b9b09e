package com.fenvalin.redianbusiness.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonUpdateDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.NewOrderFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.WorkSpaceFragment;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The merchant app's background jobs: push binding and messages, voice, version update. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    @Rule
    public final BackendRule b = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<ShadowMediaPlayer> played = new ArrayList<>();

    @After
    public void close() {
        System.clearProperty("alipush.deviceId");
        ShadowMediaPlayer.setCreateListener(null);
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private HomeActivity home(Intent intent) {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A pass-through message as the push channel hands it to the app. */
    private void push(String title, String content) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", title).putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String path) {
        int n = 0;
        for (String p : b.paths()) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** N-PUSH-BIND: the home screen binds the registered device id to the account once. */
    @Test
    public void deviceIdIsBoundOnce() {
        System.setProperty("alipush.deviceId", "dev-17");
        Intent intent = Login.from(b, SplashActivity.class, Login.MERCHANT);
        HomeActivity home = home(intent);
        JsonObject me = b.backend.find("accounts", "mobile", Login.MERCHANT);
        assertEquals("dev-17", Wait.until(() -> me.get("sdkDeviceId")).getAsString());
        assertTrue(b.backend.received().toString().contains("\"appSource\":[\"ANDROID\"]"));
        Wait.until(() -> BsnlCacheSDK.getBooleanBySP(home, "tag_cachebind_success"));
        // The next start only checks the version.
        home(intent);
        Wait.until(() -> count("GET user/pub/v1/sys-setting/app-version/get") == 2);
        assertEquals(1, count("GET user/v1/device-info/push"));
    }

    private static View row(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** The merchant's workbench tab and its new-order page. */
    private View newOrders(HomeActivity home) {
        Wait.until(() -> home.tab_bottom.getTabCount() == 4);
        home.tab_bottom.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkSpaceFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof NewOrderFragment) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no new-order page");
    }

    /** N-PUSH-HANDLE, N-VOICE: a new-order push reloads the new orders and announces it when that alert is on. */
    @Test
    public void newOrderPushReloadsAndAnnounces() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        BsnlCacheSDK.putIntBySP(app, "new_order", 1);
        View news = newOrders(home(Login.from(b, SplashActivity.class, Login.MERCHANT)));
        Wait.until(() -> row(news, "孙先生"));
        b.backend.list("orders").add(JsonParser.parseString("{\"orderNo\":\"60017\",\"shopId\":\"30001\",\"orderStatus\":2,"
                + "\"payment\":12.5,\"customerName\":\"林女士\",\"orderCreateTime\":" + System.currentTimeMillis() + "}"));
        push("NEW_ORDER", "60017");
        Wait.until(() -> row(news, "林女士"));
        assertEquals(1, played.size());
        assertEquals(R.raw.new_order, played.get(0).getSourceResId());
    }

    /** The alerts follow their settings: off plays nothing, vibration on vibrates; other messages are config pushes. */
    @Test
    public void alertsFollowSettingsAndConfigIsKept() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        BsnlCacheSDK.putIntBySP(app, "cancel_order", 0);
        BsnlCacheSDK.putIntBySP(app, "urge_order", 1);
        BsnlCacheSDK.putIntBySP(app, "vibrator", 1);
        HomeActivity home = home(Login.from(b, SplashActivity.class, Login.MERCHANT));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        push("CANCEL_ORDER", "60001");
        assertTrue(played.isEmpty());
        assertTrue(shadowOf(vibrator).isVibrating());
        push("REMINDER", "60001");
        assertEquals(R.raw.order_reminder, played.get(0).getSourceResId());
        // A config push: the version config the home screen reads.
        push("config", "{\"type\":1,\"data\":\"{\\\"BXAppVersion/Android\\\":{\\\"current_version\\\":\\\"2.0.0\\\",\\\"compel\\\":\\\"1\\\"}}\"}");
        assertEquals("2.0.0", home.requestVersionInfo().current_version);
    }

    /** Publishes a version of the merchant app on the stand-in. */
    private void release(String query, byte[] apk) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(b.backend.url() + "standin/release?appSource=1&appType=2&" + query)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), apk)).build()).execute().close();
    }

    private static BaseCommonUpdateDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BaseCommonUpdateDialog && d.isShowing()) {
                return (BaseCommonUpdateDialog) d;
            }
        }
        return null;
    }

    /** N-VERSION: a newer version is offered on the home screen; 立即更新 downloads it and hands it to the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] apk = "apk 1.0.1".getBytes("UTF-8");
        release("appVersion=1.0.1&versionDesc=修复若干问题", apk);
        HomeActivity home = home(Login.from(b, SplashActivity.class, Login.MERCHANT));
        BaseCommonUpdateDialog d = Wait.until(BackgroundJobsTest::updateDialog);
        assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancel_bt).getVisibility());
        d.findViewById(R.id.confirm_bt).performClick();
        Intent install = Wait.until(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("apk 1.0.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }
}
