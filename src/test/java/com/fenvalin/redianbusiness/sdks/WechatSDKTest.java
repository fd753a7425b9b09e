/*
 * Checks that WeChat sharing and mini-program launch end in a toast rather than a jump to WeChat
 * when WeChat is not installed. The first test goes the way a user does: it logs in through Login
 * with BackendRule's data, opens the last home tab, waits for MyFragment to show the shop name and
 * taps share in the dialog. The second test calls WechatSDK directly, then checks its thumbnail
 * and white-background helpers on bitmaps made in memory. Both tests end with noneToWechat, which
 * empties the application's record of started activities.
 */
package com.fenvalin.redianbusiness.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H-WECHAT: sharing and mini-program launch through the WeChat OpenSDK; this device has no WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WechatSDKTest {

    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * Activities started by the screens under test are read back from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Nothing was started in WeChat (only the system's permission prompt may have been). */
    private void noneToWechat() {
        // Each started intent is taken off the queue until none is left, so the queue ends empty.
        // Only the runtime permission request that screens send on their own is allowed; any other
        // intent fails the assert.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }
    }

    @Test // H-WECHAT
    public void shopPosterShareWithoutWechatAsksToInstallIt() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                Login.from(b, SplashActivity.class, Login.MERCHANT)).setup();
        // The tab bar fills in asynchronously. Waiting for all 4 tabs before selecting index 3,
        // the last one, keeps getTabAt from returning nothing.
        Wait.until(() -> home.get().tab_bottom.getTabCount() == 4);
        home.get().tab_bottom.getTabAt(3).select();
        // The fragment can be attached before its view exists, so only one with a view is
        // accepted; the findViewById calls below depend on it.
        Fragment my = Wait.until(() -> home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment && f.getView() != null).findFirst().orElse(null));
        // The shop name shows only once the profile request has been answered. Tapping share
        // earlier could act on a page that is not loaded yet.
        Wait.until(() -> "小明餐馆".equals(((TextView) my.getView().findViewById(R.id.tv_shop_name)).getText().toString()));
        my.getView().findViewById(R.id.tv_share).performClick();
        // Other dialogs may still be recorded, such as the privacy dialog from login, so the match
        // is on a showing dialog that holds iv_share.
        Dialog share = Wait.until(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.iv_share) != null).findFirst().orElse(null));
        share.findViewById(R.id.iv_share).performClick();
        // Runs what the tap posted to the main thread, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The dialog closes even though nothing was shared.
        assertFalse(share.isShowing());
        noneToWechat();
        home.pause().stop().destroy();
    }

    @Test
    public void requestsAreRefusedAndImagesPreparedForSharing() {
        WechatSDK sdk = new WechatSDK(app, "wx_app");
        assertFalse(sdk.isWechatExist());
        assertFalse(sdk.share(0, "热店"));
        // share may already have raised the same toast. Resetting means the next assert sees only
        // the toast from jumpMiniProgram.
        ShadowToast.reset();
        WechatSDK.jumpMiniProgram(app, "30001", 2);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        noneToWechat();

        // Thumbnails are 100 x 100 whatever the shape; the source is recycled.
        Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // A 400 x 200 source still gives a 100 x 100 thumbnail, and the source is recycled
        // afterwards.
        Bitmap thumb = WechatSDK.createBitmapThumbnail(src, true);
        assertEquals(100, thumb.getWidth());
        assertEquals(100, thumb.getHeight());
        assertTrue(src.isRecycled());
        // A decoded image already 100 x 100 comes back as itself, and stays usable.
        Bitmap fit = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
        assertFalse(WechatSDK.createBitmapThumbnail(fit, true).isRecycled());
        // Moments images get a white background under transparent parts.
        assertEquals(Color.TRANSPARENT, thumb.getPixel(5, 5));
        assertEquals(Color.WHITE, WechatSDK.drawableBitmapOnWhiteBg(app, thumb).getPixel(5, 5));
    }
}
