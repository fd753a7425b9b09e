/*
 * Runs the merchant's screens after login under Robolectric against the backend held by
 * BackendRule, checking both the screens and the JSON rows that backend stores. Login.from gives
 * the intent a login ends in; open checks that it names the expected class and opens it through
 * Pages, which pauses, stops and destroys every screen it opened once the test ends. started polls
 * the activity's started intents until one for the wanted class comes, and click idles the main
 * looper so the work a click posts has run before the next check. merchant adds accounts in chosen
 * approval states for tests that need a merchant other than the seed one.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.widget.OpenWechatDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.business.Enter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.Pages;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.BusinessRegisterActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view.HomeApplyFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.business.login.view.InviteCodeActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** The merchant after login: invite binding, the home tabs, the apply page and the registration rules. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {
    /**
     * Rows live in b.backend; b.paths() lists the requests the app sent, as method and path.
     */
    @Rule
    public final BackendRule b = new BackendRule();
    @Rule
    public final Pages pages = new Pages();

    private Activity open(Intent intent, Class<? extends Activity> cls) {
        // Fails the test when the intent names a different screen than expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return pages.open(cls, intent);
    }

    private static Intent started(Activity page, Class<?> cls) {
        return Wait.until(() -> {
            // getNextStartedActivity removes the intent it returns, so intents for other classes,
            // or without a component, are dropped while polling.
            Intent i = shadowOf(page).getNextStartedActivity();
            return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    private static void click(View v) {
        v.performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Bottom tab labels in tab order joined by single spaces, e.g. "首页 我的".
     */
    private static String tabs(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tab_bottom);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /** A merchant of the stand-in with that auth, bound to the seed agent. */
    private void merchant(String mobile, String auth) {
        // A merchant-app account with identity 1 and the seed agent's invite code A20001 as
        // parent; auth is spliced in as raw JSON, so it must be a valid object such as "{}".
        JsonObject a = JsonParser.parseString("{\"app\":\"merchant\",\"userIdentity\":1,\"fatherInviteCode\":\"A20001\",\"auth\":" + auth + "}")
                .getAsJsonObject();
        a.addProperty("mobile", mobile);
        // A fresh id from the backend, so the added account does not collide with seeded ones.
        a.addProperty("accountId", b.backend.newId());
        b.backend.list("accounts").add(a);
    }

    /** A new owner scans the agent's code, binds and goes home; a wrong code is refused. */
    @Test
    public void inviteBind() {
        // An unknown mobile ends its login on the invite code screen.
        Activity page = open(Login.from(b, SplashActivity.class, "13800000099"), InviteCodeActivity.class);
        EditText code = page.findViewById(R.id.edt_invite_code);
        code.setText("X0000");
        click(page.findViewById(R.id.tv_bind_agency));
        Wait.until(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A code that does not exist only toasts; the page stays open.
        assertFalse(page.isFinishing());
        // The scanned QR link carries the code between code= and &role=.
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(page.findViewById(R.id.iv_scan));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("decoded_content_key", "https://app.example/invite?code=A20001&role=2"));
        assertEquals("A20001", code.getText().toString());
        click(page.findViewById(R.id.tv_bind_agency));
        // A valid code leads to HomeActivity, and the backend stores the invite code and the
        // parent's account id 20001.
        started(page, HomeActivity.class);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        JsonObject me = b.backend.find("accounts", "mobile", "13800000099");
        assertEquals("A20001", me.get("fatherInviteCode").getAsString());
        assertEquals("20001", me.getAsJsonObject("fatherInfo").get("accountId").getAsString());
    }

    /** The approved seed merchant with takeaway and in-store open gets all four tabs. */
    @Test
    public void homeTabs() {
        HomeActivity home = (HomeActivity) open(Login.from(b, SplashActivity.class, Login.MERCHANT), HomeActivity.class);
        Wait.until(() -> tabs(home).equals("工作台 订单 店铺 我的"));
    }

    /**
     * First fragment of the class whose view exists; null until then, which Wait.until below
     * treats as not yet.
     */
    private static Fragment fragment(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * A merchant not yet approved has the tabs 首页 and 我的; its apply page leads to the rules page; the rules must be
     * ticked (else their text shows) before the shop info opens; the rules link opens its web page.
     */
    @Test
    public void applyAndRules() {
        // Empty auth: a merchant with no application yet.
        merchant("13800000066", "{}");
        HomeActivity home = (HomeActivity) open(Login.from(b, SplashActivity.class, "13800000066"), HomeActivity.class);
        Wait.until(() -> tabs(home).equals("首页 我的"));
        View apply = Wait.until(() -> fragment(home, HomeApplyFragment.class)).getView();
        TextView operate = apply.findViewById(R.id.tv_operate);
        Wait.until(() -> "马上入驻".contentEquals(operate.getText()));
        click(operate);
        Activity rules = open(started(home, BusinessRegisterActivity.class), BusinessRegisterActivity.class);
        // The rules screen is told it was opened from registration.
        assertEquals("busi_regi", rules.getIntent().getStringExtra("BSNL_from_page"));
        // Waits for the screen's serviceUrl field to be set before the rule link is clicked.
        Wait.until(() -> ReflectionHelpers.getField(rules, "serviceUrl") != null);
        click(rules.findViewById(R.id.tv_rule));
        assertEquals("https://app.example/agreement/enter_merchants", started(rules, WebViewActivity.class).getStringExtra("BSNL_url"));
        // With the rules unticked, the operate button shows the rules text in a dialog instead of
        // moving on.
        click(rules.findViewById(R.id.tv_operate));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content_tv);
        assertEquals(rules.getString(R.string.business_rule), text.getText().toString());
        ((CheckBox) rules.findViewById(R.id.checkbox)).setChecked(true);
        // Once ticked, the shop info screen starts and the read-rules flag is cached.
        click(rules.findViewById(R.id.tv_operate));
        started(rules, ShopInfoActivity.class);
        assertTrue(com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK.getBooleanBySP(rules, "tag_cacheis_read_rule"));
    }

    /** A rejected WeChat-pay application shows its reason and QR on the shop page and opens the help page. */
    @Test
    public void wxPayRejected() {
        // Adds a rejected WeChat-pay application to the seed merchant's auth before login.
        b.backend.find("accounts", "accountId", "10001").getAsJsonObject("auth").add("wxApplymentMsg", JsonParser.parseString(
                "{\"applymentState\":\"APPLYMENT_STATE_REJECTED\",\"authState\":false,\"rejectReason\":\"门头照不清晰\"}"));
        HomeActivity home = (HomeActivity) open(Login.from(b, SplashActivity.class, Login.MERCHANT), HomeActivity.class);
        // Polls until the latest dialog is an OpenWechatDialog.
        android.app.Dialog d = Wait.until(() -> ShadowDialog.getLatestDialog() instanceof OpenWechatDialog ? ShadowDialog.getLatestDialog() : null);
        // By then the app has posted to the bind-wx-pic path.
        assertTrue(b.paths().contains("POST user/v2/pri/yin-sheng/bind-wx-pic"));
        assertEquals("驳回原因：门头照不清晰", ((TextView) d.findViewById(R.id.tv_refuse_reason)).getText().toString());
        // The help link comes with the shop page's system info; tap until it has arrived.
        assertEquals("https://app.example/help/wx_pay", Wait.until(() -> {
            click(d.findViewById(R.id.tv_tips));
            Intent web = shadowOf(home).getNextStartedActivity();
            return web == null ? null : web.getStringExtra("BSNL_url");
        }));
    }

    /** A rejected application shows its reason and goes to the progress page; a tapped logo is uploaded. */
    @Test
    public void applyRejected() throws Exception {
        // Status 3 and authStatus 4 with a reason; the apply page then offers resubmission.
        merchant("13800000044", "{\"status\":3,\"authStatus\":4,\"reason\":\"营业执照模糊\"}");
        HomeActivity home = (HomeActivity) open(Login.from(b, SplashActivity.class, "13800000044"), HomeActivity.class);
        View apply = Wait.until(() -> fragment(home, HomeApplyFragment.class)).getView();
        TextView operate = apply.findViewById(R.id.tv_operate);
        Wait.until(() -> "再次提交".contentEquals(operate.getText()));
        // The refusal block shows its reason only after it is tapped.
        click(apply.findViewById(R.id.rl_refuse));
        TextView reason = apply.findViewById(R.id.tv_refuse_reason);
        assertTrue(reason.isShown() && "营业执照模糊".contentEquals(reason.getText()));
        // Tapping the logo starts a picker that Enter.pick answers with the home activity; the
        // upload ends in the account's auth as logoUrl under the backend's file path.
        click(apply.findViewById(R.id.iv_logo));
        Enter.pick(home);
        Wait.until(() -> "店铺logo已更新".equals(ShadowToast.getTextOfLatestToast()));
        String logo = b.backend.find("accounts", "mobile", "13800000044").getAsJsonObject("auth").get("logoUrl").getAsString();
        assertTrue(logo.startsWith(b.backend.url() + "standin/files/"));
        click(operate);
        started(home, ShopDetailActivity.class);
    }
}
