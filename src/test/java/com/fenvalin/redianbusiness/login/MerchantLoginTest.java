/*
 * Drives the merchant app's login from its launcher against the backend that BackendRule holds. It
 * checks the screen reached, the AuthInfo handed to home and the request order. A second test
 * shows that a token the backend does not know sends the merchant back to the merchant login
 * screen with the token cleared.
 */
package com.fenvalin.redianbusiness.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Login and the merchant app's way back to login on an expired session (401). */
@RunWith(RobolectricTestRunner.class)
public class MerchantLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void merchantLogsInFromTheLauncherAndLandsOnHome() {
        Intent home = Login.from(backend, SplashActivity.class, Login.MERCHANT);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries the AuthInfo under BSNL_auth_info, and its status is expected to
        // be 2 after this login.
        assertEquals(2, ((AuthInfo) home.getSerializableExtra("BSNL_auth_info")).status);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.backend.obj("sessions").has(BsnlCacheSDK.getTokenBySP()));
        // The list is compared in order. The merchant flow uses login/v2 and the yin-sheng auth
        // status path where the agent flow uses its own paths.
        assertEquals(Arrays.asList("GET user/pub/v1/sys-setting/app-help/get", "POST user/pub/merchant/login/sms",
                "POST user/pub/merchant/login/v2", "POST user/v2/pri/yin-sheng/authStatus"), backend.paths());
    }

    @Test
    public void anExpiredSessionSendsTheMerchantBackToLogin() {
        // The token "expired" is not a key in the backend's sessions, so the launcher's first call
        // that needs a session is refused.
        BsnlCacheSDK.putTokenBySP("expired");
        Login.open(SplashActivity.class);

        // The first start seen application-wide must be the merchant login screen.
        Intent next = Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", BsnlCacheSDK.getTokenBySP());
    }
}
