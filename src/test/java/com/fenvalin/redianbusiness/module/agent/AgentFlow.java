package com.fenvalin.redianbusiness.module.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenvalin.redianbusiness.module.agent.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the agent-app tests share: log in from the launcher, follow started screens, read what the stand-in got. */
public final class AgentFlow {

    /** Logs in from the agent launcher and opens the screen the login screen started. */
    public static Activity login(BackendRule b, String mobile) {
        return open(Login.from(b, SplashActivity.class, mobile));
    }

    /** The screens open() built, closed after each test so that none hears the next test's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens open() built (their RxBus subscriptions end with them). */
    public static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        OPENED.clear();
    }

    /** The next screen the app started, skipping the system's permission prompts and pickers; null when none. */
    public static Intent started(Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())
                || Intent.ACTION_CHOOSER.equals(i.getAction())));
        return i;
    }

    /** The next screen the app starts, once it does. */
    public static Intent next(Activity a) {
        return Wait.until(() -> started(a));
    }

    /** Taps a view once the main looper ran what was due (ButterKnife drops a second tap until then). */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps a view of the activity and opens the screen that tap starts. */
    public static <T extends Activity> T click(Activity a, int id) {
        tap(a.findViewById(id));
        return open(next(a));
    }

    /** The first fragment of that class the activity holds, once it has one with a view. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return Wait.until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (c.isInstance(f) && f.getView() != null) {
                    return c.cast(f);
                }
            }
            return null;
        });
    }

    /** A view of the latest dialog, once one shows. */
    public static View dialogView(int id) {
        return Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() ? null : d.findViewById(id);
        });
    }

    /** Waits for that toast. */
    public static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The JSON body of the last request to that path. */
    public static JsonObject body(BackendRule b, String path) {
        JsonObject last = null;
        for (JsonElement e : b.backend.received()) {
            if (path.equals(e.getAsJsonObject().get("path").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last == null ? null : com.google.gson.JsonParser.parseString(last.get("body").getAsString()).getAsJsonObject();
    }

    /** An account of the stand-in's state. */
    public static JsonObject account(BackendRule b, String id) {
        return b.backend.find("accounts", "accountId", id);
    }
}
