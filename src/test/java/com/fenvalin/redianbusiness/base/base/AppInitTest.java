/*
 * Checks start-up of the real application class under Robolectric. After the main looper runs the
 * queued start-up work, the push device id read from a system property should end up in
 * preferences, and with no cached token the splash screen should forward to login. The property is
 * set before idling and cleared in finally so no other test sees it.
 */
package com.fenvalin.redianbusiness.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.login.view.LoginActivity;
import com.fenvalin.redianbusiness.support.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** N-APP-INIT: the Application's init runs through the project's own set-up on start. */
@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    @Test
    public void startRegistersPushAndOpensLoginWithoutToken() {
        System.setProperty("alipush.deviceId", "device-42");
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
            // Runs the work that application start-up posted to the main looper; the preference
            // check below would fail without it.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // initCloudChannel stores the device id once push registration succeeds.
            assertEquals("device-42", BsnlCacheSDK.getStringBySP(RuntimeEnvironment.getApplication(), "tag_cachedevice_id"));
            // No token has been cached, so opening the splash screen should lead to the login
            // screen.
            Activity first = Login.open(SplashActivity.class);
            assertTrue(first instanceof LoginActivity);
        } finally {
            System.clearProperty("alipush.deviceId");
        }
    }
}
