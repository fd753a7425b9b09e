/*
 * Starts one app the way a user would from the launcher, and reports what its first real screen
 * shows. The app property, which defaults to business, picks the launcher activity. The test
 * builds that activity and follows a single activity it starts, such as a splash forwarding to the
 * next screen. Then it prints every visible text or hint in tree order and renders the window to
 * target/start-APP.png. The qualifiers fix the screen at 360 by 640 dp at xhdpi, so the bitmap has
 * a known size.
 */
package com.fenvalin.redianbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start example, the host's part and no more: with the backend stand-in running,
 * it launches the manifest's launcher activity of one app (-Dapp=business|agent), follows it to
 * the screen it opens, prints the texts on that screen and writes target/start-APP.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        String app = System.getProperty("app", "business");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String launcher = null;
        for (ResolveInfo info : launchers) {
            // This boolean equality picks an activity whose class name contains ".agent." only
            // when app is agent, and one without it otherwise. If several launchers match, the
            // last one wins.
            if (info.activityInfo.name.contains(".agent.") == "agent".equals(app)) {
                launcher = info.activityInfo.name;
            }
        }
        // setup() drives the activity through create, start and resume, so anything it starts on
        // creation is already recorded on its shadow.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // The started intent is passed to the next activity, so its extras reach that screen.
            // Only one such hop is followed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        Wait.until(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + app + ": " + activity.getClass().getName());
        print(root);
        // At xhdpi one dp is two pixels, so 360 by 640 dp gives 720 by 1280 pixels, the whole
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-" + app + ".png")) {
            // PNG is lossless and ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/start-" + app + ".png");
    }

    private static void print(View view) {
        // An invisible or gone view stops the walk there, so none of its children print even if
        // they are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so empty inputs still show what they ask
            // for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
