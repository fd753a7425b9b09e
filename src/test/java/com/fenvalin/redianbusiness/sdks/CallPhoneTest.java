/*
 * Follows an agent calling his superior from the My tab, covering both a refused and a given phone
 * permission. answer() plays the system permission prompt: it finds the last permission request
 * the screen started and returns grant or deny results for it. A refusal leads to a dialog that
 * opens the app's system settings. Once the permission is given, each tap on the phone icon shows
 * a call dialog whose cancel starts nothing and whose call button dials. close() clears the static
 * PermissionUtils.dialog, so a dialog from one test can't leak into the next.
 */
package com.fenvalin.redianbusiness.sdks;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.fragment;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.started;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.AgentFlow;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** H-CALL: the agent calls his superior; the phone permission is asked first. */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneTest {

    @Rule
    public final BackendRule b = new BackendRule();

    @After
    public void close() {
        AgentFlow.closeAll();
        // The static field would otherwise keep the last test's dialog.
        PermissionUtils.dialog = null;
    }

    /** The user answers the system's permission prompt the activity opened last. */
    static void answer(Activity screen, String permission, boolean grant) {
        Intent prompt = null;
        // Drains every for-result start the screen recorded, keeping the last permission request
        // and dropping the others.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            prompt = "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.intent.getAction()) ? i.intent : prompt;
        }
        // Only the first name is compared, but every name gets the same result.
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(permission, names[0]);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // On a grant, the permission is also granted to the shadow application, because the result
        // intent alone only reports the answer.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(screen).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the main-looper work that the result posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test // H-CALL
    public void superiorIsCalledOnceThePhonePermissionIsGiven() {
        HomeActivity home = (HomeActivity) login(b, Login.AGENT);
        // Tab 2 is the My tab; opening it first asks for storage, which is granted.
        home.tab_bottom.getTabAt(2).select();
        MyFragment my = fragment(home, MyFragment.class);
        answer(home, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        // Refused for good: the app explains and offers the system settings of the app.
        tap(my.getView().findViewById(R.id.iv_phone));
        answer(home, Manifest.permission.CALL_PHONE, false);
        assertEquals("晨星需要访问电话权限为您提供服务，是否去设置？",
                ((TextView) dialogView(R.id.common_dialog_content_tv)).getText().toString());
        // Confirming opens the app's details page in the system settings for this package.
        tap(dialogView(R.id.confirm_bt));
        Intent settings = next(home);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // Given: the call dialog names the superior's number; cancel calls nobody, call dials it.
        tap(my.getView().findViewById(R.id.iv_phone));
        answer(home, Manifest.permission.CALL_PHONE, true);
        // With the permission given, the call dialog names the superior's number.
        assertEquals("拨打 13900000000", ((TextView) dialogView(R.id.call_tv)).getText().toString());
        tap(dialogView(R.id.cancel_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves no started activity.
        assertNull(started(home));
        // This tap sees no prompt, since the permission is already held.
        tap(my.getView().findViewById(R.id.iv_phone));
        tap(dialogView(R.id.call_tv));
        Intent call = next(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000000", call.getDataString());
        // Two call dialogs were shown, one for each tap after the grant, so each tap builds a new
        // dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.call_tv) != null).count());
    }
}
