/*
 * Tests what PermissionUtils does after the user refuses a permission, on the home screen and on
 * ShopLocationActivity. answer plays the system's permission prompt: it finds the last permission
 * request the screen started, records the granted permissions in the application shadow and sends
 * back the names and results. shown waits for a showing dialog with a confirm button. Each test
 * must assign screen, since close destroys it and resets the static PermissionUtils.dialog.
 */
package com.fenvalin.redianbusiness.sdks.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopLocationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** H-PERMISSIONS: what the app does when the user refuses a permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * close uses this without a null check, so every test has to set it.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void close() {
        screen.pause().stop().destroy();
        // The dialog is static. If it stayed set, the next test's explanation would be dropped
        // under the one-at-a-time rule.
        PermissionUtils.dialog = null;
    }

    /** The user answers the system's permission prompt the screen opened last, one answer per permission. */
    static void answer(Activity screen, int... results) {
        Intent prompt = null;
        // Takes every request started for a result and keeps the last permission request. If the
        // screen asked for none, prompt stays null and the next line throws.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            prompt = "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.intent.getAction()) ? i.intent : prompt;
        }
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // results needs at least one entry per requested name. Granted entries are recorded in the
        // shadow so later permission checks see them.
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            }
        }
        // Names and results come back in the extras the platform's permission prompt returns them
        // in.
        shadowOf(screen).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs what the result posted, such as the explanation dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog shown() {
        // Only the latest dialog is looked at, and only if it is showing and has confirm_bt.
        return Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt) != null ? ShadowDialog.getLatestDialog() : null);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test // H-PERMISSIONS
    public void storageRefusedForGoodIsExplainedOnce() {
        screen = Robolectric.buildActivity(HomeActivity.class, Login.from(b, SplashActivity.class, Login.MERCHANT)).setup();
        // Lets the home screen send its permission request before it is answered.
        shadowOf(Looper.getMainLooper()).idle();
        // No rationale is set here, and Robolectric reports false by default, so both refusals
        // count as refused for good.
        answer(screen.get(), PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        Dialog explain = shown();
        assertEquals("晨星需要访问储存设备为您提供服务，是否去设置？", text(explain, R.id.common_dialog_content_tv));
        assertEquals("去设置", text(explain, R.id.confirm_bt));
        // One explanation at a time: another one asked for meanwhile is dropped.
        PermissionUtils.needCameraPermission(screen.get());
        assertSame(explain, ShadowDialog.getLatestDialog());
        explain.findViewById(R.id.confirm_bt).performClick();
        // Settings opens with a plain start, so it shows up in the application's started
        // activities.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
    }

    @Test
    public void screenKeepsGrantedAndAsksToOpenTheSettingsForRefusedForGood() {
        // Cleared first so the entries this screen writes start at index 0.
        SparseArray<?> kept = ((BaseApplication) RuntimeEnvironment.getApplication()).permissionsArray;
        kept.clear();
        // Only coarse location may be asked again. Fine location keeps the default false, so its
        // refusal counts as refused for good.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        screen = Robolectric.buildActivity(ShopLocationActivity.class).setup();
        // Storage given, coarse location refused (may be asked again), fine location refused for good.
        String[] names = shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each location permission is refused and everything else is granted.
            results[i] = names[i].contains("LOCATION") ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        answer(screen.get(), results);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, kept.get(0));
        assertEquals(Manifest.permission.ACCESS_WIFI_STATE, kept.get(1));
        Dialog ask = shown();
        assertEquals("需要的权限被拒绝，请到设置中允许", text(ask, R.id.common_dialog_content_tv));
        ask.findViewById(R.id.confirm_bt).performClick();
        // Unlike the home screen, this screen opens settings for a result, with request code 0.
        ShadowActivity.IntentForResult settings = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(0, settings.requestCode);
    }
}
