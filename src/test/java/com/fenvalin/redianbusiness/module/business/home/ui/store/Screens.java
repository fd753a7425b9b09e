package com.fenvalin.redianbusiness.module.business.home.ui.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.xch.scanzxing.zxing.encode.CodeCreator;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Steps the issue-8 tests share: the shop page after login, the next screen, picking a photo. */
public final class Screens {
    private static final String APP = "com.fenvalin.redianbusiness.module.business.";
    private static final List<Activity> OPENED = new ArrayList<>();

    /** Call before a test: notes every screen it opens. */
    public static void track() {
        OPENED.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                OPENED.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Call after a test: the screens it left open stop listening to the bus (a static that lives
     * on into the next test of the sandbox).
     */
    public static void release() {
        for (Activity activity : OPENED) {
            if (activity instanceof BaseMVPActivity) {
                ((BaseMVPActivity) activity).disposables.dispose();
            }
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof BaseLayzyFragment) {
                        ((BaseLayzyFragment) f).disposables.dispose();
                    }
                }
            }
        }
        OPENED.clear();
    }

    /** The seed merchant's auth (getAuthStatus), to set the state a test starts from. */
    public static JsonObject auth(BackendRule b) {
        return b.backend.find("accounts", "accountId", "10001").getAsJsonObject("auth");
    }

    /** Launcher → login as the seed merchant → home; the home activity, on the shop page tab. */
    public static Activity shopPage(BackendRule b) {
        Intent home = Login.from(b, launcher(), Login.MERCHANT);
        Activity activity = open(home);
        Wait.until(() -> activity.findViewById(com.fenvalin.redianbusiness.R.id.ll_store));
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcher() {
        try {
            return (Class<? extends Activity>) Class.forName(APP + "home.ui.splash.view.SplashActivity");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of the app started (system pages such as permission requests skipped), once it comes. */
    public static Intent next(Activity from) {
        return Wait.until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return next;
        });
    }

    /** Forgets the screens the activity started so far (pickers it started for a result included). */
    public static void forgetStarted(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            shadowOf(a).getNextStartedActivityForResult();
        }
    }

    /** The simple class name of the screen an intent opens. */
    public static String name(Intent intent) {
        String cls = intent.getComponent().getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    /** Opens the screen of the intent. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the activity started next, after checking which one it is. */
    public static Activity openNext(Activity from, String expected) {
        Intent intent = next(from);
        if (!expected.equals(name(intent))) {
            throw new AssertionError("expected " + expected + " but " + name(intent) + " was started");
        }
        return open(intent);
    }

    /** Clicks the view and lets the answer of the request it sends arrive. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Answers the photo picker the activity opened with the file, as the gallery would. */
    public static void pick(Activity a, File photo) {
        ShadowActivity.IntentForResult started = Wait.until(() -> shadowOf(a).getNextStartedActivityForResult());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A PNG photo: the QR code of the text, or a plain picture for null. */
    public static File photo(Context c, String qr) throws Exception {
        Bitmap bitmap = qr == null ? Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888) : CodeCreator.createQRCode(qr);
        if (qr == null) {
            bitmap.eraseColor(Color.RED);
        }
        File file = new File(c.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the stand-in holds the expected value. */
    public static void serverHas(java.util.function.Supplier<Boolean> check) {
        Wait.until(check);
    }
}
