/*
 * Opens single merchant screens directly from an Intent through the Pages rule, without navigating
 * there from home, against BackendRule's fake backend. Before each test, login finds seed account
 * 10001, registers a fresh token for it in the backend's "sessions" object and caches that token,
 * so the page's requests act as that merchant. Each test taps views through click, which idles the
 * main looper so posted work runs. It then checks toasts, started intents, activity results or
 * what the backend stored. The account record is kept so a test can change it before opening a
 * page and read it afterwards.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.business.Pages;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SelectShopTypeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopQualApplyActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SuccessTipsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.BankAddressActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopInfoListActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.VerifyMoneyActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.AgreementActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.BankSelectActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** Screens nothing in the tree opens (or another area's page opens), started as a host would. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPagesTest {
    @Rule
    public final BackendRule b = new BackendRule();
    @Rule
    public final Pages pages = new Pages();
    private JsonObject account;

    /** The seed merchant, logged in the way login caches its token. */
    @Before
    public void login() {
        account = b.backend.find("accounts", "accountId", "10001");
        // A random token per test, so a session registered by an earlier test never matches this
        // one.
        String token = UUID.randomUUID().toString();
        b.backend.obj("sessions").addProperty(token, "10001");
        BsnlCacheSDK.putTokenBySP(token);
    }

    private <T extends Activity> T open(Class<T> cls) {
        return pages.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity page, Class<?> cls) {
        // Each call to getNextStartedActivity takes that intent off the queue, so intents for
        // other classes started before the wanted one are consumed and skipped.
        return Wait.until(() -> {
            Intent i = shadowOf(page).getNextStartedActivity();
            return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The merchant mails the bank material to the address typed, and can call the service phone. */
    @Test
    public void bankAddress() {
        BankAddressActivity page = open(BankAddressActivity.class);
        // The phone text comes from the backend, so the test waits for it before tapping.
        Wait.until(() -> text(page.findViewById(R.id.tv_phone)).equals("客服电话：400-800-1234"));
        click(page.findViewById(R.id.tv_phone));
        assertEquals("tel:400-800-1234", shadowOf(page).getNextStartedActivity().getDataString());
        click(page.findViewById(R.id.tv_confirm));
        // The confirm button opened this popup. Confirming with an empty email field only toasts
        // and leaves the popup open.
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.tv_confirm));
        assertEquals("请输入邮件", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_emails)).setText("chen@example.com");
        click(popup.findViewById(R.id.tv_confirm));
        Wait.until(() -> "已将资料发送到您的邮箱，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The mail request is stored with the typed address and the logged-in account id, joined
        // here as "address|10001".
        JsonObject mail = b.backend.list("datumMails").get(0).getAsJsonObject();
        assertEquals("chen@example.com|10001", mail.get("mailUrl").getAsString() + "|" + mail.get("accountId").getAsString());
    }

    /** BankSelectActivity (real-name page's bank): a bank must be chosen; the chosen name goes back. */
    @Test
    public void bankSelect() {
        BankSelectActivity page = open(BankSelectActivity.class);
        click(page.findViewById(R.id.tv_operate));
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Three banks come from the backend. The second one, at index 1, is chosen, and its name
        // is returned as bank_name with RESULT_OK.
        Wait.until(() -> list.getChildCount() == 3);
        click(list.getChildAt(1).findViewById(R.id.iv_select));
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        click(page.findViewById(R.id.tv_operate));
        assertEquals("中国建设银行", shadowOf(page).getResultIntent().getStringExtra("bank_name"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** AgreementActivity (My tab 规则说明): the entry agreement and the rule groups open their pages. */
    @Test
    public void rules() {
        AgreementActivity page = open(AgreementActivity.class);
        Wait.until(() -> text(page.findViewById(R.id.tv_rule)).equals("《入驻协议》"));
        ExpandableListView list = page.findViewById(R.id.expandable_list);
        // Both rule groups must be loaded before the list can be expanded.
        Wait.until(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        click(page.findViewById(R.id.tv_rule));
        assertEquals("https://app.example/agreement/enter_merchants", started(page, WebViewActivity.class).getStringExtra("BSNL_url"));
        list.expandGroup(1);
        // Flat positions with group 0 collapsed: group 0 is at 0, group 1 is at 1, and group 1's
        // first child is at 2.
        list.performItemClick(null, 2, 0);
        Intent web = started(page, WebViewActivity.class);
        assertEquals("结算周期说明|https://app.example/rule/settlement", web.getStringExtra("BSNL_title") + "|" + web.getStringExtra("BSNL_url"));
    }

    /** Only the amount paid to the company account passes; then the signing page opens. */
    @Test
    public void unionPayVerify() {
        // The amount the page accepts comes from this account field. Entering 0.5 is rejected, and
        // entering 0.37 opens signing.
        account.addProperty("companyTransAmt", "0.37");
        VerifyMoneyActivity page = open(VerifyMoneyActivity.class);
        EditText money = page.findViewById(R.id.edt_money);
        money.setText("0.5");
        click(page.findViewById(R.id.tv_verify));
        Wait.until(() -> "打款金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        money.setText("0.37");
        click(page.findViewById(R.id.tv_verify));
        Intent web = started(page, WebViewActivity.class);
        assertEquals("协议签署", web.getStringExtra("BSNL_title"));
        // The signing URL is the backend's base URL plus the sign path and the account id. A
        // successful check also sets unionpayStatus to 2 on the account's auth.
        assertEquals(b.backend.url() + "pub/unionpay/sign/10001", web.getStringExtra("BSNL_url"));
        assertEquals(2, account.getAsJsonObject("auth").get("unionpayStatus").getAsInt());
    }

    /** The old registration status page reloads the state and opens the shop form to edit; the old overview's rows. */
    @Test
    public void legacy() {
        // A registry status of 3 is what makes the shop-info row read "已录入".
        account.getAsJsonObject("auth").addProperty("ysRegistryStatus", 3);
        ShopInfoListActivity list = open(ShopInfoListActivity.class);
        Wait.until(() -> text(list.findViewById(R.id.tv_status_shop_info)).equals("已录入"));
        click(list.findViewById(R.id.tv_status_shop_info));
        Intent edit = started(list, ShopInfoActivity.class);
        assertTrue(edit.getBooleanExtra("BSNL_is_edit", false) && edit.getBooleanExtra("finish_first_step", false));
        assertTrue(edit.hasExtra("BSNL_auth_info"));

        // Tapping operate opens the success tips page, but the qualification page itself stays
        // open.
        ShopQualApplyActivity qual = open(ShopQualApplyActivity.class);
        click(qual.findViewById(R.id.tv_status_shop_type));
        started(qual, SelectShopTypeActivity.class);
        click(qual.findViewById(R.id.tv_operate));
        started(qual, SuccessTipsActivity.class);
        assertFalse(qual.isFinishing());
    }
}
