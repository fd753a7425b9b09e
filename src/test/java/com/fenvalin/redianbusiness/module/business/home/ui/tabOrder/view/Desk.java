package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the order tests share: the merchant's screens, the stand-in's orders and a Bluetooth printer. */
final class Desk {

    /** The merchant's home screen while it is open. */
    static ActivityController<? extends FragmentActivity> host;

    /** The seed's merchant logs in from the launcher and lands on the home screen. */
    static HomeActivity home(BackendRule b) {
        Intent intent = Login.from(b, SplashActivity.class, Login.MERCHANT);
        host = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeActivity) host.get();
    }

    /** Closes the home screen, so that it hears no more of the app's events in the next test. */
    static void close() {
        if (host != null) {
            host.pause().stop().destroy();
            host = null;
        }
    }

    /** The merchant's home, on the bottom tab at that index, whose page is of that class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(BackendRule b, int index, Class<T> type) {
        HomeActivity home = home(b);
        home.tab_bottom.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Picks the day of that time on the screen's calendar, as the merchant does. */
    static void pickDay(View screen, long time) {
        click(screen.findViewById(R.id.tvSelectData));
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        int back = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - day.get(Calendar.YEAR) * 12 - day.get(Calendar.MONTH);
        // The screen's own calendar lies on top of its pages (which may hold calendars too).
        View overlay = null;
        for (int i = 0; i < ((ViewGroup) screen).getChildCount(); i++) {
            if (((ViewGroup) screen).getChildAt(i).getId() == R.id.view_calendarLayout) {
                overlay = ((ViewGroup) screen).getChildAt(i);
            }
        }
        for (int i = 0; i < back; i++) {
            click(overlay.findViewById(R.id.iv_pre));
        }
        click(cell(overlay.findViewById(R.id.calendarView), day.get(Calendar.DAY_OF_MONTH)));
    }

    private static View cell(View view, int day) {
        if (view instanceof TextView && Integer.valueOf(day).equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; the looper then runs so that ButterKnife takes the next tap too. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page fragment of that class (and order status, for CommonOrderFragment) inside the host. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Fragment host, Class<T> type, int status) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("order_status") == status)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The shown row of a list whose text holds that text, or null. */
    static View row(View page, int listId, String text) {
        RecyclerView list = page.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 20000));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** All shown text under the view. */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The dialog showing now, or null. */
    static Dialog dialog() {
        // The newest one still open: a loading dialog shown and closed since must not hide it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A pull down on a refresh layout, as a finger does. */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 30, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 2000, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's order of that number. */
    static JsonObject order(BackendRule b, String orderNo) {
        return b.backend.find("orders", "orderNo", orderNo);
    }
}
