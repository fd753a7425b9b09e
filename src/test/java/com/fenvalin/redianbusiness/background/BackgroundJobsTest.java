/*
 * Runs the merchant and agent apps' background jobs end to end against the backend rule. Covered
 * are device binding, pushed orders and their voice alerts, the printer-lost alert, version
 * updates, opened notifications and the shake-to-switch environment screen. Each test logs in
 * through Login, opens a home screen through home() or a controller added to opened, and then
 * drives pushes through Push or broadcasts. It observes the backend's stored data and request
 * paths, the MediaPlayer instances created, dialogs and started intents. close() tears down every
 * opened screen and clears the device id property after each test.
 */
package com.fenvalin.redianbusiness.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.UpdataCommonDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonUpdateDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.CommonOrderFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.NewOrderFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.WorkSpaceFragment;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.sdks.MySensorManger;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Push;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenbetec.environmentswitcher.EnvironmentSwitchActivity;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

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
    /**
     * Each controller here is paused, stopped and destroyed in close(), in lifecycle order, after
     * every test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * This is filled by ShadowMediaPlayer's create listener. A test reads each new player as one
     * announcement and checks its source resource.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();

    @After
    public void close() {
        // System properties are global to the JVM, so the device id set by one test would
        // otherwise reach the tests that run after it.
        System.clearProperty("alipush.deviceId");
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private HomeActivity home(Intent intent) {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Entries of b.paths() are compared whole, as "METHOD path" strings, so this counts the
     * requests to exactly one endpoint.
     */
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
        // The test then expects this value to be stored on the merchant's account as sdkDeviceId.
        System.setProperty("alipush.deviceId", "dev-17");
        Intent intent = Login.from(b, SplashActivity.class, Login.MERCHANT);
        HomeActivity home = home(intent);
        JsonObject me = b.backend.find("accounts", "mobile", Login.MERCHANT);
        // Wait.until is used for its returned value, here the field once it appears on the
        // account.
        assertEquals("dev-17", Wait.until(() -> me.get("sdkDeviceId")).getAsString());
        assertTrue(b.backend.received().toString().contains("\"appSource\":[\"ANDROID\"]"));
        // The second start must see the cached bind flag. Waiting for it first makes the single
        // bind request a real check rather than a race.
        Wait.until(() -> BsnlCacheSDK.getBooleanBySP(home, "tag_cachebind_success"));
        // The next start only checks the version.
        home(intent);
        // Two version checks show that the second home screen has finished starting, so a second
        // bind request would already have been counted by now.
        Wait.until(() -> count("GET user/pub/v1/sys-setting/app-version/get") == 2);
        assertEquals(1, count("GET user/v1/device-info/push"));
    }

    /**
     * Only children that exist after lay() are searched, which means rows within the 2000-pixel
     * height. The method returns null when no such row contains the text.
     */
    private static View row(View page, int listId, String text) {
        RecyclerView list = page.findViewById(listId);
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void lay(View list) {
        // A forced measure and layout pass makes a list whose data just changed create and bind
        // its child views before they are read. The width is exactly 720 and the height is at most
        // 2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
    }

    /**
     * This gathers TextView texts depth first and adds a newline after each child. A leaf that is
     * not a TextView adds an empty string.
     */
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

    /** A page of the merchant's workbench tab (a CommonOrderFragment of that order status). */
    private View workbench(HomeActivity home, int index, Class<? extends Fragment> type, int status) {
        // The method waits for all four bottom tabs, selects the first one, and idles the main
        // looper so the fragment transactions run before the fragments are read.
        Wait.until(() -> home.tab_bottom.getTabCount() == 4);
        home.tab_bottom.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkSpaceFragment) {
                ((SmartTabLayout) f.getView().findViewById(R.id.smartlayout)).getTabAt(index).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // A page without arguments matches on its type alone. Otherwise its
                    // order_status argument must equal status.
                    if (type.isInstance(page) && (page.getArguments() == null || page.getArguments().getInt("order_status") == status)) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** N-PUSH-HANDLE, N-VOICE: a new-order push reloads the new orders and announces it when that alert is on. */
    @Test
    public void newOrderPushReloadsAndAnnounces() {
        // The listener is set before the screen is built, so every player created during the test
        // is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // A value of 1 turns on the new-order alert, so the push below is expected to play a
        // sound.
        BsnlCacheSDK.putIntBySP(app, "new_order", 1);
        View news = workbench(home(Login.from(b, SplashActivity.class, Login.MERCHANT)), 0, NewOrderFragment.class, 0);
        Wait.until(() -> row(news, R.id.recyclerView, "孙先生"));
        // The order is added to the backend's orders with the current time, so the next reload of
        // the new-orders page lists it.
        b.backend.list("orders").add(JsonParser.parseString("{\"orderNo\":\"60017\",\"shopId\":\"30001\",\"orderStatus\":2,"
                + "\"payment\":12.5,\"customerName\":\"林女士\",\"orderCreateTime\":" + System.currentTimeMillis() + "}"));
        Push.message("NEW_ORDER", "60017");
        Wait.until(() -> row(news, R.id.recyclerView, "林女士"));
        // Exactly one player shows that the push was announced once, using the new_order sound.
        assertEquals(1, played.size());
        assertEquals(R.raw.new_order, played.get(0).getSourceResId());
    }

    /** N-STATE-EVENTS: an order's state change pushed by the server reloads the workbench page that lists it. */
    @Test
    public void refundPushReloadsTheRefundPage() {
        View refunds = workbench(home(Login.from(b, SplashActivity.class, Login.MERCHANT)), 3, CommonOrderFragment.class, 5);
        Wait.until(() -> row(refunds, R.id.recyclerview, "冯女士"));
        // Before the push, order 60003's customer is not on the page whose order_status argument
        // is 5.
        assertNull(row(refunds, R.id.recyclerview, "孙先生"));
        // Changing afterSalesStatusNow on the stored order makes the reload that the REFUND push
        // triggers list it on that page.
        b.backend.find("orders", "orderNo", "60003").addProperty("afterSalesStatusNow", 1);
        Push.message("REFUND", "60003");
        Wait.until(() -> row(refunds, R.id.recyclerview, "孙先生"));
    }

    /** N-VOICE: a printer that goes away is announced when that alert is on. */
    @Test
    public void lostPrinterIsAnnounced() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        BsnlCacheSDK.putIntBySP(app, "printer_disconnect", 1);
        PrinterUtils.init();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:17");
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        try {
            PrinterUtils.getService().connect(printer);
            // The test waits for the service to report state 3 before checking for silence, so a
            // connection that was just made plays nothing.
            Wait.until(() -> PrinterUtils.getService().getState() == 3);
            assertTrue(played.isEmpty());
            // Closing this socket's input feeder ends its input stream, which the test expects to
            // be treated as the printer going away.
            shadowOf(socket).getInputStreamFeeder().close();
            Wait.until(() -> !played.isEmpty());
            assertEquals(R.raw.printer_disconnect, played.get(0).getSourceResId());
        } finally {
            // The printer service is stopped even when an assertion fails.
            PrinterUtils.getService().stop();
        }
    }

    /** The alerts follow their settings: off plays nothing, vibration on vibrates; other messages are config pushes. */
    @Test
    public void alertsFollowSettingsAndConfigIsKept() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // Cancellation sound is off, the reminder sound is on and vibration is on. Both checks
        // below run right after each push without waiting.
        BsnlCacheSDK.putIntBySP(app, "cancel_order", 0);
        BsnlCacheSDK.putIntBySP(app, "urge_order", 1);
        BsnlCacheSDK.putIntBySP(app, "vibrator", 1);
        HomeActivity home = home(Login.from(b, SplashActivity.class, Login.MERCHANT));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        Push.message("CANCEL_ORDER", "60001");
        assertTrue(played.isEmpty());
        assertTrue(shadowOf(vibrator).isVibrating());
        // REMINDER plays order_reminder because urge_order is 1.
        Push.message("REMINDER", "60001");
        assertEquals(R.raw.order_reminder, played.get(0).getSourceResId());
        // A config push: the version config the home screen reads.
        Push.message("config", "{\"type\":1,\"data\":\"{\\\"BXAppVersion/Android\\\":{\\\"current_version\\\":\\\"2.0.0\\\",\\\"compel\\\":\\\"1\\\"}}\"}");
        assertEquals("2.0.0", home.requestVersionInfo().current_version);
    }

    /** Publishes a version of the merchant app on the stand-in. */
    private void release(String query, byte[] apk) throws Exception {
        // The release is posted to the backend's release endpoint with the APK bytes as the body,
        // appSource=1, appType=2 and the caller's query. The response is closed at once.
        new OkHttpClient().newCall(new Request.Builder().url(b.backend.url() + "standin/release?appSource=1&appType=2&" + query)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), apk)).build()).execute().close();
    }

    /**
     * The method returns the first update dialog that is still showing, or null, so Wait.until
     * keeps polling until one appears.
     */
    private static BaseCommonUpdateDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BaseCommonUpdateDialog && d.isShowing()) {
                return (BaseCommonUpdateDialog) d;
            }
        }
        return null;
    }

    /** The next ACTION_VIEW the screen starts (the installer or the browser). */
    private static Intent viewed(Activity a) {
        // getNextStartedActivity consumes each intent it returns, so started activities that are
        // not ACTION_VIEW are dropped while this waits for the first one that is.
        return Wait.until(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        });
    }

    /** N-VERSION: a newer version is offered on the home screen; 立即更新 downloads it and hands it to the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The APK body is plain text, so reading the installed file back proves the download
        // copied its bytes unchanged.
        byte[] apk = "apk 1.0.1".getBytes("UTF-8");
        release("appVersion=1.0.1&versionDesc=修复若干问题", apk);
        HomeActivity home = home(Login.from(b, SplashActivity.class, Login.MERCHANT));
        BaseCommonUpdateDialog d = Wait.until(BackgroundJobsTest::updateDialog);
        assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.tv_desc)).getText().toString());
        // The cancel button is visible because this release is not forced.
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancel_bt).getVisibility());
        d.findViewById(R.id.confirm_bt).performClick();
        Intent install = viewed(home);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data path must point to a file this process can read, and its
        // contents must equal the published bytes.
        assertEquals("apk 1.0.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    /** Forced update in the agent app: no 下次再说, not closable; a download page that is no APK opens in the browser. */
    @Test
    public void forcedUpdateOpensTheDownloadPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // This agent release is forced and has an empty body, and its url is a download page
        // rather than an APK.
        new OkHttpClient().newCall(new Request.Builder().url(b.backend.url() + "standin/release?appSource=2&appType=2&appVersion=1.1&force=1"
                + "&url=https://app.example/download").post(RequestBody.create(null, new byte[0])).build()).execute().close();
        Intent intent = Login.from(b, com.fenvalin.redianbusiness.module.agent.splash.view.SplashActivity.class, Login.AGENT);
        ActivityController<?> c = Robolectric.buildActivity(com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity.class, intent).setup();
        opened.add(c);
        BaseCommonUpdateDialog d = Wait.until(BackgroundJobsTest::updateDialog);
        // The cancel button is gone for a forced update, and the back press below must leave the
        // dialog showing.
        assertEquals(View.GONE, d.findViewById(R.id.cancel_bt).getVisibility());
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.findViewById(R.id.confirm_bt).performClick();
        Intent browser = viewed(c.get());
        assertEquals("https://app.example/download", browser.getDataString());
    }

    /** A forced update that isUpdate offers is not closed by back either. */
    @Test
    public void forcedUpdateFromIsUpdateIgnoresBack() {
        HomeActivity home = home(Login.from(b, SplashActivity.class, Login.MERCHANT));
        AppVersionInfo info = new AppVersionInfo();
        info.appVersion = "99.0";
        info.forceUpdateFlag = 1;
        // Version 99.0 with forceUpdateFlag 1 is offered, as the true result shows, and it opens
        // the forced dialog.
        assertTrue(UpdataCommonDialog.isUpdate(home, info, null));
        BaseCommonUpdateDialog d = Wait.until(BackgroundJobsTest::updateDialog);
        d.onBackPressed();
        assertTrue(d.isShowing());
    }

    /** An opened notification with extras brings the app forward when it runs in the background, and not otherwise. */
    @Test
    public void openedNotificationBringsTheAppForward() {
        // The task's base is the app's splash screen but its top is another app's activity, which
        // is how the test presents the app as running in the background.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashActivity.class);
        task.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(Looper.getMainLooper()).idle();
        // extraMap carries _data as a JSON string holding the message, which is the DataMessage
        // shape.
        Intent opened = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "新订单").putExtra("extraMap", "{\"_data\":\"{\\\"orderNo\\\":\\\"60001\\\"}\"}");
        try {
            app.sendBroadcast(opened);
            shadowOf(Looper.getMainLooper()).idle();
            // With no running tasks reported, opening the notification starts nothing.
            assertNull(shadowOf(app).getNextStartedActivity());
            shadowOf(am).setTasks(Collections.singletonList(task));
            app.sendBroadcast(opened);
            shadowOf(Looper.getMainLooper()).idle();
            Intent front = shadowOf(app).getNextStartedActivity();
            assertEquals(app.getPackageName(), front.getComponent().getPackageName());
            // A broadcast receiver has no Activity context, so the start needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            // The fake task list is cleared even when an assertion fails.
            shadowOf(am).setTasks(Collections.emptyList());
        }
    }

    /** N-ENV-SWITCH: a shake opens the environment switcher (each entry with its address); tapping UAT makes it the app's base URL. */
    @Test
    public void shakeOpensTheSwitcherAndSwitches() {
        Activity login = Login.open(SplashActivity.class);
        SensorManager sensors = (SensorManager) login.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // isDebug() is on in this build, so start() from the screens registers no listener ...
        MySensorManger.start(login);
        for (Object listener : shadowOf(sensors).getListeners()) {
            assertFalse(listener instanceof MySensorManger);
        }
        // ... the listener as start() registers it when isDebug() is off.
        new MySensorManger().init(login);
        // The two events differ only in the first axis, 3 against 16. Only the second one opens
        // the switcher.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{3f, 9.8f, 1f}).setTimestamp(1).build());
        assertNull(shadowOf(login).getNextStartedActivity());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{16f, 9.8f, 1f}).setTimestamp(2).build());
        Intent open = shadowOf(login).getNextStartedActivity();
        Activity switcher = Robolectric.buildActivity(EnvironmentSwitchActivity.class, open).setup().get();
        ListView list = switcher.findViewById(R.id.list_view);
        lay(list);
        try {
            // Position 0 is the first module's header, so child 2 is that module's second
            // environment, and child 3 shows its third environment with its url.
            assertEquals("UAT", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("测试 http://172.16.6.121:9797/", ((TextView) list.getChildAt(3).findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) list.getChildAt(3).findViewById(R.id.tv_url)).getText());
            // Clicking position 2 runs the switcher's click listener, which sets UAT as the app
            // environment.
            list.performItemClick(list.getChildAt(2), 2, 2);
            assertEquals("https://app-uat.example/", EnvironmentSwitcher.getAppEnvironment(app, true));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("切换环境--》"));
            // The list is laid out again so getView reruns after notifyDataSetChanged, and the
            // marks reflect the new choice.
            lay(list);
            assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_mark).getVisibility());
            assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_mark).getVisibility());
            // The choice persists under appEnvironmentUrl in the package's environmentswitcher
            // preferences.
            assertEquals("https://app-uat.example/", app.getSharedPreferences(app.getPackageName() + ".environmentswitcher", 0)
                    .getString("appEnvironmentUrl", null));
        } finally {
            // The app environment is reset to APP_ONLINE_ENVIRONMENT even when an assertion fails.
            EnvironmentSwitcher.setAppEnvironment(app, EnvironmentSwitcher.APP_ONLINE_ENVIRONMENT);
        }
    }
}
