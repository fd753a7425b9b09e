/*
 * Drives the merchant registration screens under Robolectric against the backend in BackendRule,
 * and checks how each flow changed the account's auth JSON. Each test first adds a logged-in
 * merchant through Enter.merchant. It then opens a screen through the Pages rule and clicks, types
 * and feeds activity results as a user would. Sub-screens started for a result are opened as real
 * activities by answer, and their result is handed back to the parent with receiveResult. The
 * account object returned by Enter.merchant is the one the backend edits, so the assertions read
 * the saved statuses, params and uploaded file URLs from it directly.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.IDCardInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.LicenseInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SuccessTipsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.SearchBankActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.SignBankActivity;
import com.bisinuolan.app.frame.rx.RxBus;
import com.google.gson.JsonParser;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import org.robolectric.shadows.ShadowDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.IndustryCategoryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopLocationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignAgreementActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SignatureActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The merchant's registration (入驻) steps against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantEnterTest {
    /**
     * Holds the backend the app talks to. Enter.merchant adds accounts and sessions to it, and the
     * tests read its base url and the SMS codes it sent.
     */
    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * Opens the activity under test, and also the sub-screens it starts.
     */
    @Rule
    public final Pages pages = new Pages();

    /**
     * Clicks only once the view is shown, because views filled in by an earlier answer may appear
     * late. Idling the main looper afterwards runs what the click posted, so a toast or a started
     * intent can be asserted on the next line.
     */
    private static void click(Activity page, int id) {
        Wait.until(() -> page.findViewById(id).isShown());
        page.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs by hand on the pad; the captured agreement is uploaded and the step is done. */
    @Test
    public void signAgreement() {
        // Starts the account at authStatus 3. A completed signing sets it to 4, which the final
        // asserts check.
        JsonObject account = Enter.merchant(b, "{\"status\":2,\"authStatus\":3}");
        // The page reads its state from this extra rather than from the backend, so it repeats the
        // values given to Enter.merchant.
        AuthInfo info = new AuthInfo();
        info.status = 2;
        info.authStatus = 3;
        Activity page = pages.open(SignAgreementActivity.class,
                Enter.intent(SignAgreementActivity.class).putExtra("BSNL_auth_info", info));
        // Pressing sign before any signature exists only shows a warning toast.
        click(page, R.id.tv_operate);
        assertEquals("请先签名才可以签署哦~", ShadowToast.getTextOfLatestToast());

        click(page, R.id.tv_edit);
        // tv_edit starts the signature pad for a result. The pad is opened as a real activity so
        // that its drawing view can take touches.
        ShadowActivity.IntentForResult sign = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), sign.intent.getComponent().getClassName());
        Activity pad = pages.open(SignatureActivity.class, sign.intent);
        click(pad, R.id.tv_save);
        // Saving an empty pad is refused.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        View v = pad.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // A down, move and up stroke, at 0, 10 and 20 ms after t, draws one line from (10,10)
        // through (60,40) to (90,50), so the pad counts as signed.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        click(pad, R.id.tv_save);
        // Saving a drawn pad sets RESULT_OK and finishes it.
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertTrue(pad.isFinishing());

        // The pad's own result intent is passed back to the page, which then shows the signature
        // image.
        shadowOf(page).receiveResult(sign.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        assertTrue(page.findViewById(R.id.iv_sign).isShown());
        // This submit uploads the captured image, and the page finishes once the backend has
        // accepted it.
        click(page, R.id.tv_operate);
        Wait.until(page::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        JsonObject auth = account.getAsJsonObject("auth");
        assertEquals(4, auth.get("authStatus").getAsInt());
        // The saved agreement url points into the backend's uploaded files.
        assertTrue(auth.get("protocolUrl").getAsString().startsWith(b.backend.url() + "standin/files/"));
    }

    /** The page's next started intent for that screen, skipping others (pickers, permissions). */
    static Intent started(Activity page, Class<?> cls) {
        // Polls the started-activity queue and skips intents that have no component or target
        // another screen. getNextStartedActivity removes each intent it returns, so skipped
        // intents are gone for later calls as well.
        return Wait.until(() -> {
            Intent i = shadowOf(page).getNextStartedActivity();
            return i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Opens the screen the page started for a result, presses its button and hands the result back. */
    private void answer(Activity page, Class<? extends Activity> cls, int button) {
        // Passes the button id as the list id too. This suits a screen whose list is itself the
        // thing that answers.
        answer(page, cls, button, button);
    }

    /** As above, once the list the screen answers from holds the rows its own request brought. */
    private void answer(Activity page, Class<? extends Activity> cls, int button, int list) {
        // Takes the page's latest start-for-result intent. It must target cls, otherwise the flow
        // went to a different screen.
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        // Once opened through pages, the sub-screen makes its own request to the backend.
        Activity sub = pages.open(cls, next.intent);
        View v = sub.findViewById(button);
        RecyclerView rows = sub.findViewById(list);
        // Waits until the adapter holds rows, because the sub-screen fills the list from its own
        // request. The cast means the list id must name a RecyclerView.
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A list answers with its first row, a button once it is enabled.
        if (v instanceof ViewGroup) {
            // Waits for child views as well, because an item count alone does not mean row views
            // exist. The first child's click is the answer.
            Wait.until(() -> ((ViewGroup) v).getChildCount() > 0);
            ((ViewGroup) v).getChildAt(0).performClick();
        } else {
            // Waits until the button is enabled, as a user could not press it before that.
            Wait.until(v::isEnabled);
            click(sub, button);
        }
        // Reads the code and the intent only once the sub-screen is finishing, so they are the
        // values it set before closing.
        Wait.until(sub::isFinishing);
        shadowOf(page).receiveResult(next.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** A new merchant enters the shop (map pick, industry, 小微商户, photos) and goes on to the progress page. */
    @Test
    public void shopInfo() throws Exception {
        // An empty auth stands for a merchant who has not started registering. Submitting this
        // form sets status 2 and authStatus 1, as asserted below.
        JsonObject account = Enter.merchant(b, "{}");
        Activity page = pages.open(ShopInfoActivity.class, Enter.intent(ShopInfoActivity.class));
        // The shop name is cleared so that the place chosen on the location screen can fill it.
        type(page, R.id.edt_shop_name, "");
        type(page, R.id.edt_house_num, "3号铺");
        type(page, R.id.edt_name, "陈店主");
        type(page, R.id.edt_phone, "13800000077");
        type(page, R.id.edt_email, "chen@example.com");
        click(page, R.id.tv_shop_location);
        // The location screen is answered by pressing tv_next, once rv_address holds rows.
        answer(page, ShopLocationActivity.class, R.id.tv_next, R.id.rv_address);
        // The picked place fills the location and the empty shop name.
        String place = ((TextView) page.findViewById(R.id.edt_shop_name)).getText().toString();
        String address = ((TextView) page.findViewById(R.id.tv_shop_location)).getText().toString();
        assertFalse(place.isEmpty() || address.isEmpty());
        click(page, R.id.tv_industry_category);
        // The industry screen answers through tv_operate once rv_more has rows. Its choice is
        // saved as mccCode 5812 and mccName 餐馆.
        answer(page, IndustryCategoryActivity.class, R.id.tv_operate, R.id.rv_more);
        // Front photo first, then the inside photo. Each pick waits out the upload before the next
        // slot is tapped.
        click(page, R.id.iv_shop_front_def);
        Enter.pick(page);
        click(page, R.id.iv_shop_inside_def);
        Enter.pick(page);
        // Ticking 小微商户 gives merchant type 02, which is saved as unionpayMerType and cached under
        // merchant_type.
        click(page, R.id.cb_small_business);
        // 小微商户 needs its manage type before the form can go.
        assertFalse(page.findViewById(R.id.tv_operate).isEnabled());
        // cb_flow_operation is saved as microBizType MICRO_TYPE_MOBILE. It also changes the
        // shop-front tip, and the form becomes enabled once the rest is complete.
        click(page, R.id.cb_flow_operation);
        assertEquals("请上传经营场所照片", ((TextView) page.findViewById(R.id.shop_front_wechat_tips)).getText().toString());
        Wait.until(() -> page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.tv_operate);

        // Submitting starts the progress screen and closes this page.
        started(page, ShopDetailActivity.class);
        assertTrue(page.isFinishing());
        JsonObject auth = account.getAsJsonObject("auth");
        JsonObject shop = auth.getAsJsonObject("merchantEnterShopParam");
        // authStatus 1 with status 2 is the state the progress and license tests start from.
        assertEquals(1, auth.get("authStatus").getAsInt());
        assertEquals(2, auth.get("status").getAsInt());
        assertEquals(place, str(shop, "merchantsName"));
        assertEquals(address, str(shop, "address"));
        // Joining eight fields into one string gives a single comparison whose failure shows every
        // value at once.
        assertEquals("3号铺|陈店主|13800000077|chen@example.com|02|MICRO_TYPE_MOBILE|5812|餐馆",
                String.join("|", str(shop, "houseNumber"), str(shop, "contacter"), str(shop, "mobile"), str(shop, "email"),
                        str(shop, "unionpayMerType"), str(shop, "microBizType"), str(shop, "mccCode"), str(shop, "mccName")));
        assertTrue(str(shop, "shopFrontPicUrl").startsWith(b.backend.url() + "standin/files/"));
        // The type is also cached locally. The license and idCard tests seed 01 under the same
        // key.
        assertEquals("02", BsnlCacheSDK.getStringBySP(page, "merchant_type"));
    }

    /**
     * Gson's get returns null for an absent key, so a missing field fails the test here with a
     * NullPointerException.
     */
    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** Presses the button of the dialog shown last: by id, or (id 0) the one reading 确定. */
    static void dialogOk(int id) {
        // Waits until a dialog exists, then finds its button. Id 0 selects the search by the label
        // 確定 instead of an id.
        Dialog d = Wait.until(ShadowDialog::getLatestDialog);
        // byText returns null when no view reads 确定, and the click on the next line then throws.
        View ok = id != 0 ? d.findViewById(id) : byText(d.getWindow().getDecorView(), "确定");
        ok.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * label exactly. contentEquals compares the CharSequence, so styled text matches too.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the AuthInfo extra from the same JSON that was given to Enter.merchant, so the page
     * and the backend start from one state. Gson maps the JSON keys onto AuthInfo's field names.
     */
    private <T extends Activity> T open(Class<T> cls, String auth) {
        AuthInfo info = new com.google.gson.Gson().fromJson(auth, AuthInfo.class);
        return pages.open(cls, Enter.intent(cls).putExtra("BSNL_auth_info", info));
    }

    /** The rows follow the steps done, open in order, and a failed bank signing is resubmitted. */
    @Test
    public void progress() {
        // With authStatus 1, shop info is entered and the licence is the next step. The row texts
        // below follow from that.
        JsonObject account = Enter.merchant(b, "{\"status\":2,\"authStatus\":1}");
        Activity page = pages.open(ShopDetailActivity.class, Enter.intent(ShopDetailActivity.class));
        TextView license = page.findViewById(R.id.tv_status_license_info);
        // Waits for the page's own load before reading any row.
        Wait.until(() -> "已录入".contentEquals(((TextView) page.findViewById(R.id.tv_status_shop_info)).getText()));
        assertEquals("待录入", license.getText().toString());
        // Opening the ID-card row before the licence is refused with a toast.
        click(page, R.id.tv_status_idcard_info);
        assertEquals("请先录入资质信息", ShadowToast.getTextOfLatestToast());
        click(page, R.id.tv_status_license_info);
        // The licence screen receives the auth info with authStatus still at 1.
        assertEquals(1, ((AuthInfo) started(page, LicenseInfoActivity.class).getSerializableExtra("BSNL_auth_info")).authStatus);

        // A later step tells the page to reload: the bank signing failed and can be resubmitted.
        JsonObject auth = JsonParser.parseString("{\"status\":2,\"authStatus\":4,\"ysRegistryStatus\":4,"
                + "\"merchantEnterShopParam\":{\"merchantsName\":\"陈记\"},\"signParam\":{\"bankCardNo\":\"6222020000001\",\"mobile\":\"13800000077\"}}").getAsJsonObject();
        // Swapping in the new auth object changes the backend's next answer. The page does not see
        // it until the event below makes it reload.
        account.add("auth", auth);
        RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        Wait.until(() -> "6222020000001".contentEquals(((TextView) page.findViewById(R.id.tv_bank_num)).getText()));
        // ysRegistryStatus 4 shows the resubmit bar.
        assertTrue(page.findViewById(R.id.rl_operate).isShown());
        click(page, R.id.tv_operate);
        Wait.until(page::isFinishing);
        // Resubmitting sets ysRegistryStatus to 3, the same value a fresh bank submission reaches
        // in bank().
        assertEquals(3, auth.get("ysRegistryStatus").getAsInt());
    }

    /** The licence photo is read, the merchant completes the dates and submits; the name must fit the merchant type. */
    @Test
    public void license() throws Exception {
        JsonObject account = Enter.merchant(b, "{\"status\":2,\"authStatus\":1}");
        // Seeds merchant type 01 as the shop step would cache it. The licence name is checked
        // against this value on submit.
        BsnlCacheSDK.putStringBySP(org.robolectric.RuntimeEnvironment.getApplication(), "merchant_type", "01");
        Activity page = open(LicenseInfoActivity.class, "{\"status\":2,\"authStatus\":1}");
        click(page, R.id.rl_upload_license);
        // The licence photo is uploaded and read, and tv_success_tips shows once the reading
        // returns.
        Enter.pick(page);
        Wait.until(() -> page.findViewById(R.id.tv_success_tips).isShown());
        type(page, R.id.edt_register_code, "91350200MA2XYZ1234");
        type(page, R.id.edt_operator, "陈店主");
        type(page, R.id.edt_name, "陈记餐饮有限公司");
        // Each date field opens a picker dialog. dialogOk(0) accepts the date it shows by pressing
        // 确定.
        for (int id : new int[]{R.id.tv_established_time, R.id.tv_approval_time, R.id.tv_start_date}) {
            click(page, id);
            dialogOk(0);
        }
        // Long-term validity saves licenseEnd as 长期.
        click(page, R.id.cb_long_term_effective);
        click(page, R.id.tv_operate);
        // 个体工商户 ("01") may not carry a company name.
        assertEquals("请在店铺信息中修改您的商户类型为企业", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // A name without a company suffix passes the check for type 01.
        type(page, R.id.edt_name, "陈记小吃店");
        click(page, R.id.tv_operate);
        Wait.until(page::isFinishing);
        JsonObject auth = account.getAsJsonObject("auth");
        // The licence step moves authStatus from 1 to 2.
        assertEquals(2, auth.get("authStatus").getAsInt());
        JsonObject saved = auth.getAsJsonObject("licenseParam");
        assertEquals("91350200MA2XYZ1234|陈记小吃店|陈店主|长期", String.join("|", str(saved, "licenseCode"),
                str(saved, "licenseName"), str(saved, "legalPerson"), str(saved, "licenseEnd")));
    }

    /** Front and back are checked by the server; 个体工商户 also needs the in-hand photo. */
    @Test
    public void idCard() throws Exception {
        // unionpayMerType 01 in the shop param and the cached merchant_type both mark 个体工商户, the
        // case that needs the in-hand photo.
        JsonObject account = Enter.merchant(b, "{\"status\":2,\"authStatus\":2,\"merchantEnterShopParam\":{\"unionpayMerType\":\"01\"}}");
        BsnlCacheSDK.putStringBySP(org.robolectric.RuntimeEnvironment.getApplication(), "merchant_type", "01");
        Activity page = open(IDCardInfoActivity.class, "{\"status\":2,\"authStatus\":2}");
        // Each side's check is answered (its success tip shows) before the next side is tapped.
        int[][] sides = {{R.id.rl_card_front, R.id.tv_success_tips_front}, {R.id.rl_card_reverse, R.id.tv_success_tips}};
        for (int[] side : sides) {
            click(page, side[0]);
            Enter.pick(page);
            Wait.until(() -> page.findViewById(side[1]).isShown());
        }
        // With front and back checked, submit stays disabled until the in-hand photo is in.
        assertFalse(page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.rl_card_inhand);
        Enter.pick(page);
        Wait.until(() -> page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.tv_operate);
        // The looper idle inside click is enough for the submit to finish the page, so there is no
        // wait here.
        assertTrue(page.isFinishing());
        JsonObject auth = account.getAsJsonObject("auth");
        assertEquals(3, auth.get("authStatus").getAsInt());
        assertTrue(str(auth.getAsJsonObject("idcardParam"), "handIdcardFaceUrl").startsWith(b.backend.url()));
    }

    /** A private account with bank, city, card photos and the SMS code of the bank phone; then the success page. */
    @Test
    public void bank() throws Exception {
        // authStatus 4 is the state reached after signing the agreement. The bank step starts from
        // there.
        String shop = "{\"status\":2,\"authStatus\":4,\"merchantEnterShopParam\":{\"unionpayMerType\":\"01\",\"merchantsName\":\"陈记\"}}";
        JsonObject account = Enter.merchant(b, shop);
        Activity page = open(SignBankActivity.class, shop);
        // The account-type wheel lists what the bank-account answer brought (empty before it).
        Wait.until(() -> !ReflectionHelpers.<List<?>>getField(page, "mAccountList").isEmpty());
        click(page, R.id.tv_bank_name);
        // The wheel's tv_ok accepts the account type it shows, which is saved as bankAccountType
        // 1.
        dialogOk(R.id.tv_ok);
        click(page, R.id.tv_bank_type);
        // SearchBankActivity answers from the first row of its recyclerview, so one id serves as
        // both button and list.
        answer(page, SearchBankActivity.class, R.id.recyclerview);
        click(page, R.id.tv_bank_location);
        // The city picker's btnSubmit accepts the place it shows, which is saved as 广东省 and 广州市.
        dialogOk(R.id.btnSubmit);
        for (int id : new int[]{R.id.iv_bank_front, R.id.iv_bank_reverse}) {
            click(page, id);
            Enter.pick(page);
        }
        type(page, R.id.edt_bank_num, "6222020000001");
        type(page, R.id.edt_name, "陈店主");
        type(page, R.id.edt_id_card, "350203199001011234");
        type(page, R.id.edt_phone, "13800000077");
        type(page, R.id.edt_bank_phone, "13800000088");
        click(page, R.id.btn_get_code);
        // Waits until the backend has recorded a code for the bank phone, then types that exact
        // code.
        type(page, R.id.edt_code, Wait.until(() -> b.sms("13800000088")));
        Wait.until(() -> page.findViewById(R.id.tv_operate).isEnabled());
        click(page, R.id.tv_operate);
        // Submitting opens the success page with the from-page extra wechat_apply_success.
        assertEquals("wechat_apply_success", started(page, SuccessTipsActivity.class).getStringExtra("BSNL_from_page"));
        JsonObject reg = account.getAsJsonObject("auth").getAsJsonObject("yinShengRegistryParam");
        assertEquals("1|6222020000001|陈店主|13800000088|广东省|广州市", String.join("|", str(reg, "bankAccountType"),
                str(reg, "bankCardNo"), str(reg, "bankUserName"), str(reg, "bankMobile"), str(reg, "bankProvince"), str(reg, "bankCity")));
        // A completed bank submission leaves ysRegistryStatus at 3.
        assertEquals(3, account.getAsJsonObject("auth").get("ysRegistryStatus").getAsInt());
    }
}
