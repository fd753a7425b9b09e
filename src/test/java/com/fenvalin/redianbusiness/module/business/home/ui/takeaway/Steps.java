package com.fenvalin.redianbusiness.module.business.home.ui.takeaway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The moves a merchant makes on the takeaway store screens, and what the stand-in received. */
final class Steps {

    private static final Map<Activity, ActivityController<? extends Activity>> RUNNING = new HashMap<>();
    private static final Map<Activity, Activity> PARENT = new HashMap<>();

    private static BackendRule backend;

    /** The backend stand-in the test's merchant works against. */
    static void with(BackendRule b) {
        backend = b;
    }

    /** From the merchant app's launcher through login (the seed's merchant) to the home screen. */
    static Activity home() {
        return start(Login.from(backend, SplashActivity.class, Login.MERCHANT));
    }

    /** The home screen's shop page, then its tile (外卖 ll_takeaway, 到店 ll_store) to the screen it opens. */
    static <T extends Activity> T fromShopPage(int tile) {
        Activity home = home();
        click(Wait.until(() -> home.findViewById(tile)));
        return next(home);
    }

    /** The takeaway store home, from the home page's 外卖 tile. */
    static CateringHomeActivity catering() {
        return fromShopPage(R.id.ll_takeaway);
    }

    /** Ends every screen still open, so none keeps listening on the app-wide RxBus into the next test. */
    static void closeAll() {
        for (ActivityController<? extends Activity> c : RUNNING.values()) {
            c.pause().stop().destroy();
        }
        RUNNING.clear();
        PARENT.clear();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            RUNNING.put(controller.get(), controller);
            Wait.until(() -> true);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T over(Activity from, Intent intent) {
        RUNNING.get(from).pause().stop();
        T child = start(intent);
        PARENT.put(child, from);
        return child;
    }

    /** The screen the activity started last; it now runs over the activity. */
    static <T extends Activity> T next(Activity from) {
        return over(from, Wait.until(() -> shadowOf(from).getNextStartedActivity()));
    }

    /** Once the screen finished: it goes away and the screen under it comes back. */
    static void back(Activity child) {
        back(child, () -> true);
    }

    /**
     * As on a device: the finished screen pauses, the one under it resumes, and only then (here
     * once until holds) the finished one stops; what it asked for while pausing may answer first.
     */
    static void back(Activity child, java.util.function.Supplier<Boolean> until) {
        Wait.until(child::isFinishing);
        ActivityController<? extends Activity> c = RUNNING.remove(child);
        c.pause();
        Activity parent = PARENT.remove(child);
        if (parent != null) {
            RUNNING.get(parent).start().resume();
        }
        Wait.until(until);
        c.stop().destroy();
        Wait.until(() -> true);
    }

    /** The back key. */
    static void leave(Activity a) {
        a.onBackPressed();
        back(a);
    }

    /** A screen started for a result: run it with use, then hand its result back to from. */
    static <T extends Activity> void forResult(Activity from, java.util.function.Consumer<T> use) {
        ShadowActivity.IntentForResult asked = Wait.until(() -> shadowOf(from).getNextStartedActivityForResult());
        T child = over(from, asked.intent);
        use.accept(child);
        Wait.until(child::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        back(child);
    }

    /** Focuses the field of a row and types into it. */
    static void fill(View row, int id, String text) {
        EditText e = row.findViewById(id);
        e.requestFocus();
        e.setText(text);
    }

    static void click(View v) {
        v.performClick();
        Wait.until(() -> true);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row view of a list, laid out. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-press drags row from onto row to, as ItemTouchHelper would; false when dragging is off. */
    static boolean drag(Activity a, int listId, int from, int to) {
        row(a, listId, 0);
        RecyclerView list = a.findViewById(listId);
        try {
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
                    if (!callback.isLongPressDragEnabled()) {
                        return false;
                    }
                    callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no drag on this list");
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks the view showing that text in the newest open dialog that has one. */
    static void inDialog(String text) {
        click(Wait.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
                if (v != null) {
                    return v;
                }
            }
            return null;
        }));
    }

    /** Clicks the view showing that text on the screen. */
    static void tap(Activity a, String text) {
        click(find(a.getWindow().getDecorView(), text));
    }

    /** The first view of that type under v. */
    static View find(View v, Class<? extends View> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The JSON body of the last request to the path, once it arrived. */
    static JsonObject sent(BackendRule b, String path) {
        return Wait.until(() -> {
            JsonObject last = null;
            for (JsonElement e : b.backend.received()) {
                if (e.getAsJsonObject().get("path").getAsString().equals(path)) {
                    last = e.getAsJsonObject();
                }
            }
            return last;
        });
    }

    /** A query value of the last request to the path. */
    static String query(BackendRule b, String path, String name) {
        return sent(b, path).getAsJsonObject("query").getAsJsonArray(name).get(0).getAsString();
    }

    static JsonObject body(BackendRule b, String path) {
        return JsonParser.parseString(sent(b, path).get("body").getAsString()).getAsJsonObject();
    }

    /** The stand-in's entry of the list whose field has that value. */
    static JsonObject stored(BackendRule b, String list, String field, String value) {
        return b.backend.find(list, field, value);
    }
}
