/*
 * Drives the agent app under Robolectric from login onward and checks each screen against both the
 * UI and the backend's stored records. Each test logs in one seeded account through AgentFlow and
 * follows the intent each tap starts from screen to screen. It then reads back the request body,
 * the account record or the local cache to confirm what was saved. Tests that need another
 * starting state edit the account record before logging in or before posting the refresh event.
 */
package com.fenvalin.redianbusiness.module.agent;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.account;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.body;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.click;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.fragment;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.open;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.started;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeApplyFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeMemberFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.module.agent.login.view.InviteBindActivity;
import com.fenvalin.redianbusiness.module.agent.login.view.InviteCodeActivity;
import com.fenvalin.redianbusiness.module.agent.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The agent app after login: invite binding and sharing, the home tabs, settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class AgentStartJobsTest {
    /** The seed's agent without a superior (role 1, not yet applied) and the ground pusher. */
    static final String NEW_AGENT = "13900000005";
    /**
     * NEW_AGENT is routed to the invite-code screen, as the first test asserts, while the pusher
     * lands on HomeActivity.
     */
    static final String PUSHER = "13900000003";

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * BackendRule and edits its account records in place to set up its case.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // JUnit runs @After methods even when the test failed.
        AgentFlow.closeAll();
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException, either of which fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins each bottom tab's label with spaces and trims the trailing one, so tabs labelled 代理,
     * 会员 and 我的 give "代理 会员 我的".
     */
    static String tabs(HomeActivity home) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < home.tab_bottom.getTabCount(); i++) {
            // Each tab needs a custom view holding tv_tab_text, or this line throws.
            out.append(((TextView) home.tab_bottom.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void inviteBind_agentWithoutSuperiorBindsTheTypedCode() {
        // An agent without a superior is sent to the invite-code screen instead of home.
        Activity invite = login(backend, NEW_AGENT);
        assertTrue(invite instanceof InviteCodeActivity);
        ((EditText) invite.findViewById(R.id.edt_invite_code)).setText(" A20001 ");
        // The code was typed with a space on each side; the three checks below show it is stored
        // as A20001 in the request, in the account record and in the local cache.
        tap(invite.findViewById(R.id.tv_bind_agency));

        // next reads the intent the bind started; reaching HomeActivity means the bind went
        // through.
        assertEquals(HomeActivity.class.getName(), next(invite).getComponent().getClassName());
        toast("绑定成功！");
        assertEquals("A20001", body(backend, "user/pri/agent").get("targetInviteCode").getAsString());
        assertEquals("A20001", account(backend, "20004").get("fatherInviteCode").getAsString());
        assertEquals("A20001", BsnlCacheSDK.getStringBySP(invite, "tag_cachefather_invite_code"));
    }

    @Test
    public void inviteBind_emptyUnknownScannedAndSkipped() {
        InviteCodeActivity invite = (InviteCodeActivity) login(backend, NEW_AGENT);
        EditText code = invite.findViewById(R.id.edt_invite_code);
        // Only spaces keep the button off, and a click sends nothing.
        code.setText("  ");
        assertTrue(!invite.findViewById(R.id.tv_bind_agency).isEnabled());
        tap(invite.findViewById(R.id.tv_bind_agency));
        toast("邀请码不能为空");
        // A code nobody has is refused by the server; the screen stays.
        code.setText("NOPE");
        // Changing the text should turn the button back on, and the test waits for that before
        // tapping.
        Wait.until(() -> invite.findViewById(R.id.tv_bind_agency).isEnabled());
        tap(invite.findViewById(R.id.tv_bind_agency));
        toast("邀请码不存在");
        // started returns null here, so the refused code opened no screen, and the account keeps
        // no superior code.
        assertNull(started(invite));
        assertTrue(!account(backend, "20004").has("fatherInviteCode"));
        // A scanned invite link fills in the code between "code=" and "&role=".
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(invite.findViewById(R.id.iv_scan));
        // The scanner is started for a result; the test answers that same request with RESULT_OK
        // and the decoded link under decoded_content_key.
        Intent scan = Wait.until(() -> shadowOf(invite).getNextStartedActivityForResult()).intent;
        shadowOf(invite).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("decoded_content_key", "https://h5.app.example/login.html?code=A20002&role=2&pusherAccountId=20002"));
        // From ...code=A20002&role=2&pusherAccountId=... only A20002 is kept.
        assertEquals("A20002", code.getText().toString());
        // Skipping goes home unbound.
        tap(invite.findViewById(R.id.tv_right_1));
        // Skipping still lands on HomeActivity, but no superior code is written.
        assertEquals(HomeActivity.class.getName(), next(invite).getComponent().getClassName());
        assertTrue(!account(backend, "20004").has("fatherInviteCode"));
    }

    @Test
    public void inviteShare_theMyTabsPictureShowsAndCopiesTheOwnCode() {
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        // For this agent tab 2 is 我的, the third of the three labels checked in
        // home_tabsFollowTheAuthStatusAndRole.
        home.tab_bottom.getTabAt(2).select();
        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.iv_image));
        // open starts the intent the picture tap produced and returns the share screen.
        InviteBindActivity share = open(next(home));
        assertEquals("A20001", text(share, R.id.tv_invite_code));
        tap(share.findViewById(R.id.tv_copy));
        toast("复制邀请码成功");
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A20001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A ground pusher invites for his superior: the picture shows the superior's code. */
    @Test
    public void inviteShare_aPusherSharesHisSuperiorsCode() {
        HomeActivity home = (HomeActivity) login(backend, PUSHER);
        // The last tab is picked by count rather than by index 2, so the pusher's tab count need
        // not be three.
        home.tab_bottom.getTabAt(home.tab_bottom.getTabCount() - 1).select();
        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.iv_image));
        // The pusher's picture shows A20001, the same code the agent shows for himself in the
        // previous test.
        assertEquals("A20001", text(open(next(home)), R.id.tv_invite_code));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void home_tabsFollowTheAuthStatusAndRole() {
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        // The seeded agent gets three tabs and opens on the home-page fragment.
        assertEquals("代理 会员 我的", tabs(home));
        fragment(home, HomePageFragment.class);
        // The tab bar stands below the pages, as high as a tab's icon and label need (native graphics: real text sizes).
        ViewGroup screen = (ViewGroup) home.tab_bottom.getParent();
        assertTrue(screen.indexOfChild(home.tab_bottom) > screen.indexOfChild(home.findViewById(R.id.vp_fragment)));
        View tab = home.tab_bottom.getTabAt(0).getCustomView();
        // Measuring with UNSPECIFIED gives the tab its natural height, which must fit inside the
        // bar's fixed layout height.
        tab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(tab.getMeasuredHeight() <= home.tab_bottom.getLayoutParams().height);
        home.tab_bottom.getTabAt(1).select();
        // Selecting tab 1 must bring up the member fragment.
        fragment(home, HomeMemberFragment.class);

        // After an application is handed in the home screen asks again and rebuilds its tabs.
        account(backend, "20001").getAsJsonObject("auth").addProperty("status", 1);
        RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        // The member tab disappears, leaving two tabs, and the first page becomes the apply
        // fragment.
        Wait.until(() -> "代理 我的".equals(tabs(home)));
        fragment(home, HomeApplyFragment.class);
    }

    @Test
    public void settingsShowTheRealNameStatusAndLogoutClearsTheSession() {
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(2).select();
        MyFragment my = fragment(home, MyFragment.class);
        tap(my.getView().findViewById(R.id.tv_setting));
        SettingActivity setting = open(next(home));
        // Waits for the status loaded from the backend; the seed's real-name record gives 认证成功.
        Wait.until(() -> "认证成功".equals(text(setting, R.id.tv_authentication)));
        tap(setting.findViewById(R.id.rl_auth));
        Intent auth = next(setting);
        assertEquals(RealNameAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The auth screen gets account type 3 and, for a finished authentication, the existing
        // record.
        assertEquals(3, auth.getIntExtra("account_type", 0));
        assertTrue(auth.hasExtra("real_name_info"));

        // 退出登录 asks first; 是 clears the cache and opens the login screen, the home screen closes.
        tap(setting.findViewById(R.id.tv_login_out));
        tap(dialogView(R.id.tv_confirm));
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        // The token and the cached invite code both read back as empty strings after logout.
        assertEquals("", BsnlCacheSDK.getTokenBySP());
        assertEquals("", BsnlCacheSDK.getStringBySP(setting, "tag_cacheinvite_code"));
        // The settings screen is finishing at once; the home screen finishes later, so the test
        // waits for it.
        assertTrue(setting.isFinishing());
        Wait.until(home::isFinishing);
    }

    @Test
    public void settingsPendingRealNameOpensAuthWithoutTheRecord() {
        // The real-name record is set to status 1 before login, so the settings screen shows it as
        // under review.
        account(backend, "20001").getAsJsonObject("realNameAuth").addProperty("status", 1);
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(2).select();
        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_setting));
        SettingActivity setting = open(next(home));
        Wait.until(() -> "认证审核中".equals(text(setting, R.id.tv_authentication)));
        tap(setting.findViewById(R.id.rl_auth));
        // Under review, the auth screen opens without the real_name_info extra that the approved
        // case passes.
        assertTrue(!next(setting).hasExtra("real_name_info"));
    }
}
