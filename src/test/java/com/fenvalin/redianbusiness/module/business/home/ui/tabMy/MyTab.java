package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.sdks.LoginSDK;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps the My-tab tests share. */
final class MyTab {
    /** The home screen of the last {@link #myTab}. */
    static Activity home;

    /**
     * Launcher → login → home → 我的, as the seed's merchant; the My tab's view once the shop card
     * has loaded. Other tabs use some of the same ids, so look views up in it.
     */
    static View myTab(BackendRule b) {
        return myTab(b, Login.MERCHANT);
    }

    /** The same for an account of the seed merchant's shop (the owner, or one of his clerks). */
    static View myTab(BackendRule b, String mobile) {
        home = open(Login.from(b, SplashActivity.class, mobile));
        TabLayout tabs = home.findViewById(R.id.tab_bottom);
        Wait.until(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (Integer.valueOf(R.drawable.tab_home_my).equals(tabs.getTabAt(i).getTag())) {
                tabs.getTabAt(i).select();
            }
        }
        View my = Wait.until(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
        Wait.until(() -> "小明餐馆".equals(text(my, R.id.tv_shop_name)));
        return my;
    }

    /** Taps the My-tab entry and opens the screen it starts. */
    static Activity entry(View my, int id) {
        click(my, id);
        return next(home);
    }

    /** Taps the screen's entry and opens the screen it starts. */
    static Activity entry(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /**
     * For the rule tests that open a screen directly: logs the seed's merchant in through the
     * login calls and caches it as the login screen does.
     */
    static void login(BackendRule b) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", Login.MERCHANT);
        RetrofitUtils.getRetrofitService().getVerify(RequestBodyUtils.getMapRequestBody(body)).blockingFirst();
        body.put("smsCode", b.sms(Login.MERCHANT));
        LoginSDK.cacheLoginInfo(RetrofitUtils.getRetrofitService().login(RequestBodyUtils.getMapRequestBody(body)).blockingFirst().getData());
    }

    static Activity open(Class<? extends Activity> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screens opened so far; RxBus is static, so they are destroyed after each test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            OPENED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens a test opened, which ends their RxBus subscriptions. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                try {
                    OPENED.get(i).pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("closing " + OPENED.get(i).get() + ": " + e);
                }
            }
        }
        OPENED.clear();
        idle();
    }

    /** Opens the screen the activity started last. */
    static Activity next(Activity from) {
        return open(Wait.until(() -> shadowOf(from).getNextStartedActivity()));
    }

    /** The JSON body of the last request the stand-in received on the path. */
    static JsonObject lastBody(BackendRule b, String path) {
        JsonObject last = null;
        for (JsonElement e : b.backend.received()) {
            if (path.equals(e.getAsJsonObject().get("path").getAsString())) {
                last = JsonParser.parseString(e.getAsJsonObject().get("body").getAsString()).getAsJsonObject();
            }
        }
        return last;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the picker the page opened with a new PNG file, as the gallery does. */
    static void pick(Activity page, String name) throws Exception {
        ShadowActivity.IntentForResult asked = Wait.until(() -> shadowOf(page).getNextStartedActivityForResult());
        File f = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The item view at the position, once the list has laid it out. */
    static View item(RecyclerView list, int position) {
        return Wait.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /**
     * Taps the view, then lets the main looper run: ButterKnife drops a second tap until then,
     * and that holds across tests of one sandbox.
     */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** The showing dialog that holds the view (loading dialogs come and go on top of it). */
    static Dialog dialogWith(int id) {
        return Wait.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    return shown.get(i);
                }
            }
            return null;
        });
    }

    /** Lets the main looper run, which also re-enables debounced clicks. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
