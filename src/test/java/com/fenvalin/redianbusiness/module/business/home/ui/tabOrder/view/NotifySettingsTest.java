/*
 * Checks the notification settings screen end to end. A per-event voice choice goes to
 * SettingRingActivity, comes back through a hand-delivered activity result, is kept in
 * BsnlCacheSDK preferences and is shown again when the screens reopen. The second test covers the
 * vibration switch, the media-volume seek bar and the switch that mirrors the system notification
 * permission. Robolectric starts no activity on its own, so each started intent is taken from the
 * shadow and built with Robolectric.buildActivity. Each result is passed back with receiveResult
 * in the order the real system would deliver it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.widget.AppCompatSeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.support.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Per-event voice choice, vibration, media volume and the system notification switch. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingsTest {

    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * The application context gives the same AudioManager, NotificationManager and Vibrator that
     * the screens under test use, so the values set here are the ones they read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The first test opens the merchant's home to reach the banner, so it must be torn down before
     * the next test.
     */
    @After
    public void close() {
        Desk.close();
    }

    @Test
    public void ringChoiceIsKeptPerEventAndShownAgain() {
        // Reached from the workbench's low-volume banner.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // The volume of 1 set above makes the workbench show its low-volume banner, whose setting
        // link is tapped next.
        WorkSpaceFragment work = Desk.tab(b, 0, WorkSpaceFragment.class);
        click(Desk.page(work, NewOrderFragment.class, 0).getView().findViewById(R.id.tv_volume_setting));
        // The shadow holds the intent the banner started, and building the activity from it is
        // what opens the settings screen.
        NotifyAndTipSettingActivity settings = Robolectric.buildActivity(NotifyAndTipSettingActivity.class,
                shadowOf(work.getActivity()).getNextStartedActivity()).setup().get();
        TextView urge = settings.findViewById(R.id.tv_urge_order);
        // Nothing is kept yet, so the urge event reads 关闭 (off).
        assertEquals("关闭", urge.getText().toString());

        click(urge);
        // Opened for a result; voice_type tells the ring screen which event it is choosing for.
        ShadowActivity.IntentForResult ring = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("order_reminder", ring.intent.getStringExtra("voice_type"));
        SettingRingActivity ringScreen = Robolectric.buildActivity(SettingRingActivity.class, ring.intent).setup().get();
        // With no kept choice, the off option starts selected.
        assertTrue(ringScreen.findViewById(R.id.iv_close).isSelected());
        // A preview tap comes before the choice, and the later selection must still take.
        click(ringScreen.findViewById(R.id.tv_listen));
        click(ringScreen.findViewById(R.id.iv_remind_one_time));
        assertTrue(ringScreen.findViewById(R.id.iv_remind_one_time).isSelected());
        // Calls the settings screen's result handling with the ring screen's own result intent.
        // This is the step that rewrites the label and stores the choice.
        shadowOf(settings).receiveResult(ring.intent, Activity.RESULT_OK, shadowOf(ringScreen).getResultIntent());

        // A single space between count and voice when the label is set from a result.
        assertEquals("提示1次 经典女声", urge.getText().toString());
        // The one-time choice is kept as 1 under urge_order, and modify_prompt_tone records that a
        // tone was changed.
        assertEquals(1, BsnlCacheSDK.getIntBySP(settings, "urge_order"));
        assertTrue(BsnlCacheSDK.getBooleanBySP(settings, "modify_prompt_tone"));
        // Opened again, the screen and the ring screen start from the kept choice; other events stay off.
        NotifyAndTipSettingActivity again = Robolectric.buildActivity(NotifyAndTipSettingActivity.class).setup().get();
        // Built on open, the label has two spaces between count and voice, unlike the one set at
        // 434. Both forms are pinned.
        assertEquals("提示1次  经典女声", ((TextView) again.findViewById(R.id.tv_urge_order)).getText().toString());
        // Only the event that was changed took the choice.
        assertEquals("关闭", ((TextView) again.findViewById(R.id.tv_new_order)).getText().toString());
        click(again.findViewById(R.id.tv_urge_order));
        Intent next = shadowOf(again).getNextStartedActivityForResult().intent;
        SettingRingActivity reopened = Robolectric.buildActivity(SettingRingActivity.class, next).setup().get();
        assertTrue(reopened.findViewById(R.id.iv_remind_one_time).isSelected());
        // Choosing 关闭 turns the event off again.
        click(reopened.findViewById(R.id.iv_close));
        shadowOf(again).receiveResult(next, Activity.RESULT_OK, shadowOf(reopened).getResultIntent());
        assertEquals("关闭", ((TextView) again.findViewById(R.id.tv_urge_order)).getText().toString());
        // Off is kept as 5, not 0, so a test reading 0 as off would be wrong.
        assertEquals(5, BsnlCacheSDK.getIntBySP(again, "urge_order"));
    }

    @Test
    public void vibrationVolumeAndSystemSwitch() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The maximum is read from the AudioManager, so the expected volume below follows whatever
        // the shadow reports.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Turned off before setup, so the screen builds its switch unchecked.
        shadowOf(notifications).setNotificationsEnabled(false);
        NotifyAndTipSettingActivity settings = Robolectric.buildActivity(NotifyAndTipSettingActivity.class).setup().get();

        Switch vibrate = settings.findViewById(R.id.switch_vibrate);
        // The first tap stores 1 and runs the vibrator once as a sample. The second stores 0.
        click(vibrate);
        assertEquals(1, BsnlCacheSDK.getIntBySP(settings, "vibrator"));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        click(vibrate);
        assertEquals(0, BsnlCacheSDK.getIntBySP(settings, "vibrator"));

        ((AppCompatSeekBar) settings.findViewById(R.id.seekBar)).setProgress(60);
        // Progress is read as a percent of the maximum and truncated. For example, a maximum of 15
        // would give 0.6 × 15 = 9.
        assertEquals((int) (0.6 * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        Switch system = settings.findViewById(R.id.switch_auto_receive);
        assertFalse(system.isChecked());
        // The tap does not flip a stored value. It opens the system's notification page for this
        // package, for a result.
        click(system);
        ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open.intent.getAction());
        assertEquals(app.getPackageName(), open.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Enabled before the result arrives, because on return the screen rereads the system
        // state. Even RESULT_CANCELED with no data then checks the switch.
        shadowOf(notifications).setNotificationsEnabled(true);
        shadowOf(settings).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertTrue(system.isChecked());
    }
}
