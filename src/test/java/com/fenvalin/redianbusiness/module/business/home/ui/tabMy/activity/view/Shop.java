package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the printer, clerk and info-page tests: the merchant's My tab and the screens it opens. */
final class Shop {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    static Activity home;

    /** Launcher → login → home → 我的 as the seed's owner; the My tab's view once the shop card shows. */
    static View myTab(BackendRule b) {
        home = open(Login.from(b, SplashActivity.class, Login.MERCHANT));
        TabLayout tabs = home.findViewById(R.id.tab_bottom);
        Wait.until(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        View my = Wait.until(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
        Wait.until(() -> "小明餐馆".contentEquals(((TextView) my.findViewById(R.id.tv_shop_name)).getText()));
        return my;
    }

    /** Taps the My-tab entry and opens the screen it starts. */
    static Activity entry(View my, int id) {
        click(my.findViewById(id));
        return next(home);
    }

    /** Logs the seed's owner in through the login calls, as the login screen caches it (for screens opened directly). */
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

    static Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            OPENED.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the activity started last. */
    static Activity next(Activity from) {
        return open(started(from));
    }

    static Intent started(Activity from) {
        return Wait.until(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Destroys what a test opened: their RxBus subscriptions would outlive the test. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
        home = null;
    }

    /** Taps, then lets the main looper run (ButterKnife drops a second tap until then). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at the position, once the list has laid it out. */
    static View item(RecyclerView list, int position) {
        return Wait.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }
}
