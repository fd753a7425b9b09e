/*
 * Covers the real-name record of the seed merchant's account 10001, read back through auth() from
 * the backend. The first test goes from the My tab to the rebate page; there a missing record
 * prompts the form, which is filled in, given a bank through a result, and submitted. The second
 * test starts from a verified record and changes the bank card from settings, which requires an
 * SMS check that must reject a wrong code first. close() destroys the opened screens after each
 * test.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.RebatePageActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The rebate page of the My tab and the real-name form. */
@RunWith(RobolectricTestRunner.class)
public class RebateRealNameJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Destroys every screen opened, which ends their RxBus subscriptions before the next test.
     */
    @After
    public void close() {
        MyTab.closeAll();
    }

    /**
     * Null until a record has been seeded or submitted.
     */
    private JsonObject auth() {
        return backend.backend.find("accounts", "accountId", "10001").getAsJsonObject("realNameAuth");
    }

    @Test
    public void rebatePageShowsTotalsAndRealNameIsSubmitted() {
        // A single rebate of 4.2 made now shows as 4.20 for today and in the total, counted as one
        // record today and none yesterday.
        JsonObject rebate = new JsonObject();
        rebate.addProperty("accountId", "10001");
        rebate.addProperty("time", System.currentTimeMillis());
        rebate.addProperty("amount", 4.2);
        backend.backend.list("agentRebates").add(rebate);
        Activity page = MyTab.entry(MyTab.myTab(backend), R.id.tv_details);
        assertTrue(page instanceof RebatePageActivity);
        Wait.until(() -> "4.20".equals(MyTab.text(page, R.id.tv_today_price)));
        assertEquals("1笔", MyTab.text(page, R.id.tv_day_num));
        assertEquals("4.20", MyTab.text(page, R.id.tv_price));
        assertEquals("0笔", MyTab.text(page, R.id.tv_yesterday_num));
        // No real-name record yet: the reminder leads to the form, for a merchant (2).
        MyTab.click(MyTab.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        // The form that the reminder's confirm started is opened from the page's started intents.
        Activity form = MyTab.next(page);
        assertEquals(2, form.getIntent().getIntExtra("account_type", 0));
        // The send button stays disabled until every field is filled, the bank included.
        TextView operate = form.findViewById(R.id.tv_operate);
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.edt_idcard)).setText("33010619900101123X");
        ((EditText) form.findViewById(R.id.edt_bank_num)).setText("6222020000000001");
        ((EditText) form.findViewById(R.id.edt_phone)).setText(Login.MERCHANT);
        // The bank is still missing, so the form can't be sent.
        assertFalse(operate.isEnabled());
        MyTab.click(form, R.id.tv_bank_name);
        ShadowActivity.IntentForResult banks = shadowOf(form).getNextStartedActivityForResult();
        assertTrue(banks.intent.getComponent().getClassName().endsWith("BankSelectActivity"));
        // The bank list answers through an activity result carrying bank_name; once it arrives,
        // the button enables.
        shadowOf(form).receiveResult(banks.intent, Activity.RESULT_OK, new Intent().putExtra("bank_name", "招商银行"));
        assertTrue(operate.isEnabled());
        MyTab.click(operate);
        // Sending finishes the form, and the stored record keeps accountType 2.
        Wait.until(form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王小明", auth().get("realName").getAsString());
        assertEquals("33010619900101123X", auth().get("idNumber").getAsString());
        assertEquals("招商银行", auth().get("bankName").getAsString());
        assertEquals(2, auth().get("accountType").getAsInt());
    }

    @Test
    public void verifiedMerchantChangesBankCardInSettingsAfterSmsCheck() {
        JsonObject info = new JsonObject();
        info.addProperty("realName", "王小明");
        info.addProperty("idNumber", "33010619900101123X");
        info.addProperty("bankCardNo", "6222020000000001");
        info.addProperty("bankName", "招商银行");
        info.addProperty("mobile", Login.MERCHANT);
        // Status 2 marks the record verified, so settings shows the success label and the form
        // opens in edit mode.
        info.addProperty("status", 2);
        backend.backend.find("accounts", "accountId", "10001").add("realNameAuth", info);
        Activity settings = MyTab.entry(MyTab.myTab(backend), R.id.tv_setting);
        Wait.until(() -> "认证成功".equals(MyTab.text(settings, R.id.tv_authentication)));
        Activity edit = MyTab.entry(settings, R.id.rl_auth);
        assertEquals("修改银行卡", MyTab.text(edit, R.id.tv_operate));
        // In edit mode the name is locked and the card number is prefilled.
        assertFalse(edit.findViewById(R.id.et_name).isEnabled());
        assertEquals("6222020000000001", MyTab.text(edit, R.id.edt_bank_num));
        MyTab.click(edit, R.id.tv_operate);
        Dialog sms = MyTab.dialogWith(R.id.btn_get_code);
        MyTab.click(sms.findViewById(R.id.btn_get_code));
        // Polls until the backend has issued a code for the merchant's number after the get-code
        // tap.
        String code = Wait.until(() -> backend.sms(Login.MERCHANT));
        // A wrong code keeps the card locked.
        ((EditText) sms.findViewById(R.id.edt_code)).setText("000000".equals(code) ? "111111" : "000000");
        MyTab.click(sms.findViewById(R.id.tv_sure));
        Wait.until(() -> ShadowToast.showedToast("验证失败，请重试"));
        ((EditText) sms.findViewById(R.id.edt_code)).setText(code);
        MyTab.click(sms.findViewById(R.id.tv_sure));
        // The right code closes the dialog, which unlocks the card field for the next step.
        Wait.until(() -> !sms.isShowing());
        ((EditText) edit.findViewById(R.id.edt_bank_num)).setText("6222020000000002");
        // The second tap saves only the card number; realName stays as seeded.
        MyTab.click(edit, R.id.tv_operate);
        Wait.until(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222020000000002", auth().get("bankCardNo").getAsString());
        assertEquals("王小明", auth().get("realName").getAsString());
    }
}
