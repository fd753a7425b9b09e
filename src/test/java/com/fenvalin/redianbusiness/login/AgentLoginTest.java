/*
 * Drives the agent app's login through Robolectric against the backend that BackendRule holds.
 * Each test checks the screen reached, the toast shown, the cached token and the exact requests
 * the backend received. Screens are built through Login or AgentFlow. The @After step destroys the
 * ones AgentFlow opened so that their subscriptions cannot react during later tests. The last test
 * crosses into a merchant-app screen and shows that a refused session there still returns the
 * agent to the agent app's own login screen.
 */
package com.fenvalin.redianbusiness.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.agent.AgentFlow;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeMemberFragment;
import com.fenvalin.redianbusiness.module.agent.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.agent.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Login and the rules login rests on (phone check, SMS code, privacy dialog, 401 on any screen) in the agent app. */
@RunWith(RobolectricTestRunner.class)
public class AgentLoginTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        AgentFlow.closeAll();
    }

    @Test
    public void agentLogsInFromTheLauncherAndLandsOnHome() {
        // Login.from runs the login flow from the given launcher screen with the given mobile. It
        // returns the intent of the screen started afterwards, which is only inspected here and
        // not opened.
        Intent home = Login.from(backend, SplashActivity.class, Login.AGENT);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The cached token must be a key in the backend's sessions object, so the token the app
        // keeps is one the backend issued.
        assertTrue(backend.backend.obj("sessions").has(BsnlCacheSDK.getTokenBySP()));
        // After an agent login the role cached under tag_cacheuser_role is expected to be 1.
        assertEquals(1, BsnlCacheSDK.getIntBySP(RuntimeEnvironment.getApplication(), "tag_cacheuser_role"));
        // The list is compared in order, so an extra, missing or reordered call fails: help
        // settings, SMS request, login, then auth status.
        assertEquals(Arrays.asList("GET user/pub/v1/sys-setting/app-help/get", "POST user/pub/agent/login/sms",
                "POST user/pub/agent/login", "POST user/pri/agent/authStatus"), backend.paths());
    }

    @Test
    public void decliningThePrivacyDialogClosesLoginUntilNextStart() {
        Activity login = Login.open(SplashActivity.class);
        // Wait.until returns the privacy dialog's agree button once the dialog shows. Here it is
        // only awaited, and the cancel button of the same dialog is tapped instead.
        Wait.until(Login::privacyAgree);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt).performClick();

        // Declining finishes the launcher activity and leaves privacy_rule_is_show false, so the
        // dialog is offered again at the next start.
        assertTrue(login.isFinishing());
        assertFalse(BsnlCacheSDK.getBooleanBySP(login, "privacy_rule_is_show"));
    }

    @Test
    public void aNumberTheCodeRejectsAsksForNoCode() {
        Activity login = Login.open(SplashActivity.class);
        // The privacy dialog must be agreed to before the phone field and code button are used.
        Wait.until(Login::privacyAgree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("1390000000");
        // The number has ten digits. The app answers with the format toast, and the path list
        // shows that no SMS request followed the help-settings fetch made at start.
        login.findViewById(R.id.btn_get_code).performClick();

        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("GET user/pub/v1/sys-setting/app-help/get"), backend.paths());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        Activity login = Login.open(SplashActivity.class);
        Wait.until(Login::privacyAgree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(Login.AGENT);
        login.findViewById(R.id.btn_get_code).performClick();
        // backend.sms yields the code the backend issued for that mobile once it exists. The next
        // line then enters a code that cannot match it: 000000, or 111111 when the issued code is
        // itself 000000.
        String code = Wait.until(() -> backend.sms(Login.AGENT));
        ((EditText) login.findViewById(R.id.edt_code)).setText(code.equals("000000") ? "111111" : "000000");
        // Waiting for the get-code button to go disabled lets the app finish handling the code
        // request before login is tapped.
        Wait.until(() -> !login.findViewById(R.id.btn_get_code).isEnabled());
        login.findViewById(R.id.tv_login).performClick();

        // The refusal appears as the server's message in a toast, no screen is started and the
        // cached token stays empty.
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", BsnlCacheSDK.getTokenBySP());
    }

    @Test
    public void anExpiredSessionOnAScreenBothAppsShareSendsTheAgentBackToHisLogin() {
        // Removing realNameAuth from account 20001 makes the withdraw tap lead to the real-name
        // screen, which lives in the merchant app's package.
        backend.backend.find("accounts", "accountId", "20001").remove("realNameAuth");
        HomeActivity home = (HomeActivity) AgentFlow.login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(1).select();
        View members = AgentFlow.fragment(home, HomeMemberFragment.class).getView();
        // The withdraw tap waits until the query-auth request has reached the backend, so the app
        // has asked for the real-name state first.
        Wait.until(() -> backend.paths().contains("POST user/user/v1/authentication/query-auth"));
        AgentFlow.tap(members.findViewById(R.id.tv_withdraw));
        RealNameAuthActivity auth = AgentFlow.open(AgentFlow.next(home));
        AgentFlow.tap(auth.findViewById(R.id.tv_bank_name));
        // The bank picker is started for a result. Its intent is kept and only opened after the
        // session is dropped, so its requests carry a token the backend no longer knows.
        Intent banks = shadowOf(auth).getNextStartedActivityForResult().intent;
        // The session runs out at the server while the agent is in the merchant app's bank picker.
        backend.backend.obj("sessions").remove(BsnlCacheSDK.getTokenBySP());
        AgentFlow.open(banks);

        // Starts are read application-wide, so the login start is seen whatever component made it.
        // Other starts are skipped until a class name ends in .LoginActivity, and the next line
        // checks that it is the agent app's login screen.
        Intent next = Wait.until(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().endsWith(".LoginActivity") ? started : null;
        });
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", BsnlCacheSDK.getTokenBySP());
    }
}
