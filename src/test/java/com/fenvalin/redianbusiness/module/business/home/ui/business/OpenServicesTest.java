/*
 * Walks the shop page's takeaway, in-store and payment-code tiles through their agreement,
 * shop-info, licence or proof-photo screens to a submitted state. After each step it checks the
 * auth JSON that the backend keeps for the merchant. Navigation, photo picks and view lookups come
 * from the statically imported Screens helpers, with track called before each test and release
 * after it. Each test seeds status fields on auth() before the shop page opens, so the page starts
 * from them. fillShopInfo is the shared shop-info step that both the takeaway and in-store flows
 * pass through.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business;

import static com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening takeaway (shop info, food licence), in-store (shop info, proof photos) and the
 * payment code from the shop page.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenServicesTest {
    /**
     * Passed to photo for a licence picture that should read as this number. It is then expected
     * in edt_permit_num and in the saved licenseCode.
     */
    private static final String PERMIT = "JY14403050123456";

    @Rule
    public final BackendRule backend = new BackendRule();

    @org.junit.Before
    public void setUp() {
        // Paired with release in tearDown.
        track();
    }

    @org.junit.After
    public void tearDown() {
        release();
    }

    /**
     * The merchant's auth JSON held by the backend. Tests seed it before opening screens and read
     * the app's writes back from it.
     */
    private JsonObject auth() {
        return com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.auth(backend);
    }

    /** Shop page tile → agreement (ticked) → the next screen's intent. */
    private Intent agree(Activity home, int tile) {
        // The tile opens BusinessRegisterActivity. Ticking the checkbox before tv_operate moves on
        // instead of showing the agreement dialog that appears for an unticked box.
        home.findViewById(tile).performClick();
        Activity register = openNext(home, "BusinessRegisterActivity");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.tv_operate).performClick();
        return next(register);
    }

    /** Fills 1/2 shop info as the merchant does and submits it; the next step's screen. */
    private Activity fillShopInfo(Activity info) throws Exception {
        // The logo upload must finish, shown by its delete icon, before the next tap.
        info.findViewById(R.id.iv_shop_logo_def).performClick();
        pick(info, photo(info, null));
        Wait.until(() -> shown(info, R.id.iv_delete_shop_logo));
        info.findViewById(R.id.tv_select_type).performClick();
        ShadowActivity.IntentForResult category = shadowOf(info).getNextStartedActivityForResult();
        // The category picker is opened as a real activity so its lists load and respond.
        Activity picker = open(category.intent);
        assertEquals("餐饮|零售", text(picker, R.id.tv_catering) + "|" + text(picker, R.id.tv_retail));
        android.support.v7.widget.RecyclerView kinds = picker.findViewById(R.id.rv_two);
        // rv_two holds two kinds once loaded. It is measured and laid out by hand to give it child
        // views. Child 1, the second kind, is saved as 面馆 with id c12 under parent c1.
        Wait.until(() -> kinds.getAdapter().getItemCount() == 2);
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1000, 1000);
        kinds.getChildAt(1).performClick();
        picker.findViewById(R.id.tv_operate).performClick();
        shadowOf(info).receiveResult(category.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Wait.until(() -> true);
        info.findViewById(R.id.tv_business_time).performClick();
        ShadowActivity.IntentForResult time = shadowOf(info).getNextStartedActivityForResult();
        // The hours screen is not opened. Its answer is built here from the MerchantInfo it was
        // given, with one slot from 09:00 to 21:00.
        assertEquals("supply_shop_info", time.intent.getStringExtra("BSNL_from_page"));
        MerchantInfo hours = (MerchantInfo) time.intent.getSerializableExtra("merchant_info");
        MerchantWorkTime slot = new MerchantWorkTime();
        slot.startTime = "09:00";
        slot.endTime = "21:00";
        hours.workTimeList.add(slot);
        shadowOf(info).receiveResult(time.intent, Activity.RESULT_OK, new Intent().putExtra("merchant_info", hours));
        type(info, R.id.edt_name, "王小明");
        // A name alone leaves submit disabled; the phone number is what enables it.
        assertFalse(info.findViewById(R.id.tv_operate).isEnabled());
        type(info, R.id.edt_phone, "13800000001");
        assertEquals("09:00-21:00", text(info, R.id.tv_business_time));
        // Clears earlier started intents so that next reads the screen this submit starts.
        forgetStarted(info);
        Wait.until(() -> true);
        info.findViewById(R.id.tv_operate).performClick();
        Intent step2 = next(info);
        JsonObject sent = auth().getAsJsonObject("supplementInfo");
        // The category is saved with its own id and with the list of ids leading to it.
        assertEquals("面馆", sent.get("categoryName").getAsString());
        assertEquals("c12", sent.get("workCategoryId").getAsString());
        assertEquals("[\"c1\",\"c12\"]", sent.get("workCategoryIdList").toString());
        assertEquals("09:00", sent.getAsJsonArray("workTimeList").get(0).getAsJsonObject().get("startTime").getAsString());
        assertEquals("王小明", sent.get("contacter").getAsString());
        assertEquals("13800000001", sent.get("mobile").getAsString());
        // The logo url points into the backend's uploaded files.
        assertTrue(sent.get("shopLogoPic").getAsString().contains("standin/files/"));
        return open(step2);
    }

    /** Tile → agreement → shop info → licence → submitted. */
    @Test
    public void takeawayIsAppliedForFromTheShopPage() throws Exception {
        // Status 1 on both services is the not-yet-applied state. Takeaway then goes through shop
        // info and licence.
        auth().addProperty("takeoutStatus", 1);
        auth().addProperty("inStoreStatus", 1);
        Activity home = shopPage(backend);
        Wait.until(() -> shown(home, R.id.ll_takeaway));
        Activity info = open(agree(home, R.id.ll_takeaway));
        // The shop-info screen is told it came from opening a shop.
        assertEquals("open_shop", info.getIntent().getStringExtra("BSNL_from_page"));
        Activity license = fillShopInfo(info);
        assertEquals("FoodLicenseInfoActivity", license.getClass().getSimpleName());
        license.findViewById(R.id.iv_license).performClick();
        pick(license, photo(license, PERMIT));
        // The permit read from the photo fills the number field.
        Wait.until(() -> PERMIT.equals(text(license, R.id.edt_permit_num)));
        assertTrue(shown(license, R.id.tv_success_tips));
        forgetStarted(license);
        license.findViewById(R.id.tv_operate).performClick();
        Activity success = openNext(license, "SuccessTipsActivity");
        // Polled, because the check runs right after the success screen opens.
        Wait.until(() -> auth().get("takeoutStatus").getAsInt() == 2);
        assertEquals(PERMIT, auth().getAsJsonObject("foodLicenseInfo").get("licenseCode").getAsString());
        assertEquals("申请已提交，我们将在3个工作日内审核您的外卖资质,请耐心等候", text(success, R.id.tv_tips));
    }

    /** With in-store open, agreeing opens takeaway at once; unticked, the agreement shows instead. */
    @Test
    public void takeawayOpensAtOnceWhenInStoreIsOpen() {
        // Only takeoutStatus is set here; inStoreStatus keeps whatever auth() already holds.
        auth().addProperty("takeoutStatus", 1);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_takeaway).performClick();
        Activity register = openNext(home, "BusinessRegisterActivity");
        assertEquals("《热店外卖业务服务协议》", text(register, R.id.tv_rule));
        // Without the tick, pressing on shows the agreement dialog instead of moving on.
        register.findViewById(R.id.tv_operate).performClick();
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        rule.dismiss();
        Wait.until(() -> true);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.tv_operate).performClick();
        // Once ticked, agreeing starts the catering home directly and sets takeoutStatus 3.
        assertEquals("CateringHomeActivity", name(next(register)));
        assertEquals(3, auth().get("takeoutStatus").getAsInt());
    }

    /** A refused shop info comes back filled in; the licence photo without a readable code asks for the number. */
    @Test
    public void refusedShopInfoIsPrefilledAndAnUnreadableLicenceIsTypedIn() throws Exception {
        // takeoutStatus 4 makes the tile open shop info directly, prefilled from supplementInfo.
        auth().addProperty("takeoutStatus", 4);
        auth().addProperty("inStoreStatus", 1);
        JsonObject last = new JsonObject();
        last.addProperty("shopLogoPic", "http://127.0.0.1/logo.png");
        last.addProperty("categoryName", "面馆");
        last.addProperty("workCategoryId", "c12");
        last.addProperty("contacter", "王小明");
        last.addProperty("mobile", "13800000001");
        // workAllDay shows as 全天营业 instead of a time range.
        last.addProperty("workAllDay", true);
        auth().add("supplementInfo", last);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_takeaway).performClick();
        Activity info = openNext(home, "SupplyShopInfoActivity");
        assertEquals("面馆", text(info, R.id.tv_select_type));
        assertEquals("全天营业", text(info, R.id.tv_business_time));
        assertTrue(info.findViewById(R.id.tv_operate).isEnabled());
        // The prefilled form starts out enabled. Clearing the phone disables it, so fields are
        // still checked after prefilling.
        type(info, R.id.edt_phone, "");
        assertFalse(info.findViewById(R.id.tv_operate).isEnabled());
        type(info, R.id.edt_phone, "13900000009");
        info.findViewById(R.id.tv_operate).performClick();
        Activity license = openNext(info, "FoodLicenseInfoActivity");
        // The edited phone overwrites the one saved earlier.
        assertEquals("13900000009", auth().getAsJsonObject("supplementInfo").get("mobile").getAsString());

        license.findViewById(R.id.iv_license).performClick();
        // A photo made without a permit gives no readable code. The error tip shows and submit
        // stays off until the number is typed.
        pick(license, photo(license, null));
        Wait.until(() -> shown(license, R.id.rl_error_tips));
        assertFalse(license.findViewById(R.id.tv_operate).isEnabled());
        type(license, R.id.edt_permit_num, PERMIT);
        forgetStarted(license);
        license.findViewById(R.id.tv_operate).performClick();
        assertEquals("SuccessTipsActivity", name(next(license)));
        assertEquals(PERMIT, auth().getAsJsonObject("foodLicenseInfo").get("licenseCode").getAsString());
    }

    /** Tile → intro → agreement → shop info → proof photos → submitted. */
    @Test
    public void inStoreIsAppliedForFromTheShopPage() throws Exception {
        auth().addProperty("takeoutStatus", 1);
        auth().addProperty("inStoreStatus", 1);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_store).performClick();
        Activity apply = openNext(home, "ApplyOpenStoreActivity");
        apply.findViewById(R.id.tv_apply_open).performClick();
        Activity agreement = openNext(apply, "OpenStoreActivity");
        agreement.findViewById(R.id.tv_operate).performClick();
        // Unticked, this agreement only shows a toast, unlike the takeaway agreement's dialog.
        toast("请先阅读并同意《热店到店业务商家协议》");
        ((CheckBox) agreement.findViewById(R.id.checkbox)).setChecked(true);
        Wait.until(() -> true);
        agreement.findViewById(R.id.tv_operate).performClick();
        Activity proof = fillShopInfo(openNext(agreement, "SupplyShopInfoActivity"));
        assertEquals("SupplyQualActivity", proof.getClass().getSimpleName());

        // Submitting with no proof photo shows a toast first.
        proof.findViewById(R.id.tv_operate).performClick();
        toast("请上传门店证明照片");
        android.support.v7.widget.RecyclerView grid = proof.findViewById(R.id.rv_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The first cell of the empty grid starts the multi-photo picker.
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(proof).getNextStartedActivityForResult();
        Intent photos = new Intent();
        // Two photos come back as ClipData, which brings the grid's count to 3.
        photos.setClipData(clip(photo(proof, null), photo(proof, null)));
        shadowOf(proof).receiveResult(picker.intent, Activity.RESULT_OK, photos);
        Wait.until(() -> grid.getAdapter().getItemCount() == 3);
        // Laid out again so the new rows get views.
        grid.layout(0, 0, 1000, 1000);
        // Removing one photo brings the count to 2, and one proof url is submitted.
        grid.getChildAt(1).findViewById(R.id.iv_remove).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        forgetStarted(proof);
        Wait.until(() -> true);
        proof.findViewById(R.id.tv_operate).performClick();
        Activity success = openNext(proof, "SuccessTipsActivity");
        Wait.until(() -> auth().get("inStoreStatus").getAsInt() == 2);
        assertEquals(1, auth().getAsJsonObject("proofInfo").getAsJsonArray("urlList").size());
        assertEquals("申请已提交，我们将在3个工作日内审核您的到店资质,请耐心等候", text(success, R.id.tv_tips));
    }

    /**
     * Builds a ClipData of two file uris, the form in which a multi-select picker answers.
     */
    private static android.content.ClipData clip(java.io.File a, java.io.File b) {
        android.content.ClipData data = android.content.ClipData.newRawUri("photos", android.net.Uri.fromFile(a));
        data.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(b)));
        return data;
    }

    /** A refused in-store application shows the reason and goes straight back to the shop info. */
    @Test
    public void refusedInStoreApplicationShowsTheReason() {
        auth().addProperty("inStoreStatus", 4);
        // The refusal reason is shown with the 拒绝原因： prefix.
        auth().addProperty("reason", "门头照不清晰");
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_store).performClick();
        Activity apply = openNext(home, "ApplyOpenStoreActivity");
        assertEquals("拒绝原因：门头照不清晰", text(apply, R.id.tv_reason));
        assertEquals("再次申请", text(apply, R.id.tv_apply_open));
        apply.findViewById(R.id.tv_apply_open).performClick();
        // Applying again starts the next screen with the from-page extra in_store.
        assertEquals("in_store", next(apply).getStringExtra("BSNL_from_page"));
    }

    /** Tile → payment code → 申请开通 → the code shows, the shop page drops its badge. */
    @Test
    public void paymentCodeIsOpenedFromTheShopPage() {
        // With openReceipt false the code is not open, and the shop page shows tv_code_status.
        auth().addProperty("openReceipt", false);
        Activity home = shopPage(backend);
        Wait.until(() -> shown(home, R.id.tv_code_status));
        home.findViewById(R.id.ll_pay_code).performClick();
        Activity code = openNext(home, "PaymentCodeActivity");
        Wait.until(() -> shown(code, R.id.layout_status_apply));
        code.findViewById(R.id.tv_apply_opening).performClick();
        Wait.until(() -> shown(code, R.id.layout_status_success));
        // Applying sets openReceipt to true, and the code screen shows the shop's name.
        assertTrue(auth().get("openReceipt").getAsBoolean());
        assertEquals("小明餐馆", text(code, R.id.tv_name));
        // The still-open shop page hides its badge.
        Wait.until(() -> !shown(home, R.id.tv_code_status));
    }

    /** Without a payment account the tile opens the application page, which goes on by the registration progress. */
    @Test
    public void paymentCodeNeedsThePaymentAccountFirst() {
        auth().addProperty("openReceipt", false);
        // ysRegistryStatus 0 means no payment account yet. With authStatus 4, going on leads to
        // the bank step.
        auth().addProperty("ysRegistryStatus", 0);
        auth().addProperty("authStatus", 4);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_pay_code).performClick();
        Activity apply = openNext(home, "ApplyPaymentCodeActivity");
        assertEquals("待开通", text(apply, R.id.tv_status));
        Wait.until(() -> apply.findViewById(R.id.tv_operate).isEnabled());
        apply.findViewById(R.id.tv_operate).performClick();
        assertEquals("SignBankActivity", name(next(apply)));

        // With authStatus back at 2, the button reads 完善商家资料 and leads to the progress page.
        auth().addProperty("authStatus", 2);
        // A new instance is opened so that it loads the changed status.
        Activity again = open(new Intent(home, apply.getClass()));
        Wait.until(() -> "完善商家资料".equals(text(again, R.id.tv_operate)));
        again.findViewById(R.id.tv_operate).performClick();
        assertEquals("ShopDetailActivity", name(next(again)));
    }
}
