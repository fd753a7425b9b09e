package com.fenvalin.redianbusiness.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvalin.redianbusiness.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives login from an app's launcher as a user does: launcher → login screen, accept the
 * privacy dialog, ask for the SMS code, type it, log in.
 */
public final class Login {
    /** The seed's merchant owner and agent. */
    public static final String MERCHANT = "13800000001";
    public static final String AGENT = "13900000002";

    /** Returns the intent the login screen started (home, or the invite-code screen). */
    public static Intent from(BackendRule b, Class<? extends Activity> launcher, String mobile) {
        Activity login = open(launcher);
        Wait.until(Login::privacyAgree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        login.findViewById(R.id.btn_get_code).performClick();
        ((EditText) login.findViewById(R.id.edt_code)).setText(Wait.until(() -> b.sms(mobile)));
        Wait.until(() -> !login.findViewById(R.id.btn_get_code).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        return Wait.until(() -> shadowOf(login).getNextStartedActivity());
    }

    /** The 同意 button of the privacy dialog, once it shows. */
    public static View privacyAgree() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.findViewById(R.id.confirm_bt);
    }

    /** Starts the launcher and opens the screen it starts (the login screen when no token is cached). */
    @SuppressWarnings("unchecked")
    public static Activity open(Class<? extends Activity> launcher) {
        Intent next = shadowOf(Robolectric.buildActivity(launcher).setup().get()).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
