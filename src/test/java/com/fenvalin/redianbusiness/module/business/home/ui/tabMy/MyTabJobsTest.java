/*
 * Drives the merchant's 我的 tab end to end under Robolectric against the backend that BackendRule
 * provides. Each test seeds records, reaches the tab through MyTab.myTab, taps views, and then
 * checks both the screen and the records the backend stored. MyTab.myTab stores the home activity
 * in MyTab.home, and the share and scan tests read that field, so myTab must run before them in
 * each test. After every test, close() clears the scan property and destroys the screens the test
 * opened.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant logs in from the launcher and works from the 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {
    /**
     * The rule's backend field holds the record lists that tests seed and read, and sms(mobile)
     * returns the code issued to that number.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, pass or fail. It clears the scan code so a later test cannot pick it
     * up, then destroys each screen MyTab opened so their RxBus subscriptions end.
     */
    @After
    public void close() {
        System.clearProperty("scanzxing.code");
        MyTab.closeAll();
    }

    /**
     * Looks the shop up again on each call, so assertions see what the backend stored after the
     * app's requests rather than an earlier copy.
     */
    private JsonObject shop() {
        return backend.backend.find("shops", "shopId", "30001");
    }

    /**
     * Rebates belong to the merchant's account 10001; time is epoch milliseconds and amount is in
     * yuan as a double.
     */
    private void rebate(long time, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("accountId", "10001");
        r.addProperty("time", time);
        r.addProperty("amount", amount);
        backend.backend.list("agentRebates").add(r);
    }

    @Test
    public void myTabShowsShopAndRebates() {
        // The two rebates made now, 1.5 + 2, give the 3.50 expected for both today and the month.
        // The third has a fixed old timestamp and amount 9, so it counts in neither total; if it
        // were counted, 12.50 would show.
        rebate(System.currentTimeMillis(), 1.5);
        rebate(System.currentTimeMillis(), 2);
        rebate(1500000000000L, 9);
        View my = MyTab.myTab(backend);
        // Rebate totals load separately from the shop card that myTab waits for, so this label
        // needs its own wait.
        Wait.until(() -> "3.50".equals(MyTab.text(my, R.id.tv_estimated_rebate_today)));
        assertEquals("3.50", MyTab.text(my, R.id.tv_estimated_rebate_month));
        assertEquals("快餐", MyTab.text(my, R.id.tv_shop_type));
        assertEquals("家常快餐", MyTab.text(my, R.id.tv_slogan));
        assertEquals(Login.MERCHANT, MyTab.text(my, R.id.tv_nickname));
        // An approved owner with open services sees the status, preview, share and clerk entries.
        for (int id : new int[]{R.id.tv_work_status, R.id.tvPreview, R.id.tv_share, R.id.tv_manage, R.id.cl_others_setting}) {
            assertEquals(View.VISIBLE, my.findViewById(id).getVisibility());
        }
    }

    @Test
    public void workStatusFlipsBetweenOpenAndResting() {
        View my = MyTab.myTab(backend);
        TextView status = my.findViewById(R.id.tv_work_status);
        assertEquals("营业中", status.getText().toString());
        MyTab.click(status);
        // The action dialog is found by its cancel button. Its option reuses the id
        // tv_work_status, so the option is looked up inside the dialog and not on the tab.
        Dialog dialog = MyTab.dialogWith(R.id.tv_cancel);
        assertEquals("设置为休息中", ((TextView) dialog.findViewById(R.id.tv_work_status)).getText().toString());
        MyTab.click(dialog.findViewById(R.id.tv_work_status));
        Wait.until(() -> "休息中".equals(status.getText().toString()));
        // Choosing resting stores inWork 3 on the shop record, and going back to open stores 1.
        assertEquals(3, shop().get("inWork").getAsInt());
        MyTab.click(status);
        dialog = MyTab.dialogWith(R.id.tv_cancel);
        assertEquals("设置为营业中", ((TextView) dialog.findViewById(R.id.tv_work_status)).getText().toString());
        MyTab.click(dialog.findViewById(R.id.tv_work_status));
        Wait.until(() -> "营业中".equals(status.getText().toString()));
        assertEquals(1, shop().get("inWork").getAsInt());
    }

    @Test
    public void previewListsOpenServicesAndNeedsWechat() {
        View my = MyTab.myTab(backend);
        MyTab.click(my, R.id.tvPreview);
        Dialog menu = MyTab.dialogWith(R.id.rv_menu);
        RecyclerView list = menu.findViewById(R.id.rv_menu);
        // One menu row per open service; the seeded shop has three.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = MyTab.item(list, 0);
        assertEquals("预览外卖店铺页", ((TextView) first.findViewById(R.id.tv_menu)).getText().toString());
        MyTab.click(first);
        // No WeChat on this device: the launch is refused with the install hint.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShopMakesPosterWithMiniCodeAndSavesIt() {
        View my = MyTab.myTab(backend);
        MyTab.click(my, R.id.tv_share);
        Dialog share = MyTab.dialogWith(R.id.iv_qr_code);
        // lastBody keeps the most recent request on the path. The scene joins the merchant's share
        // code and shop 30001.
        assertEquals("share_code=M10001&shopId=30001", MyTab.lastBody(backend, "user/v1/customer-share/qrcode/mini").get("scene").getAsString());
        assertEquals("小明餐馆", ((TextView) share.findViewById(R.id.tv_shop_name)).getText().toString());
        MyTab.click(share.findViewById(R.id.iv_save));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        // Saving the poster adds exactly one row, and it goes to the media store's external images
        // table.
        assertEquals(1, shadowOf(MyTab.home.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(MyTab.home.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /** Scans the plate code with the camera stand-in and hands the result back to the My tab. */
    private void scan(View my, String plate) {
        // Set before the tap so the scan screen opened next finishes with this URL; the plate code
        // is the URL's last path segment.
        System.setProperty("scanzxing.code", "https://pay.example/user/v1/receipt-plate/bind/" + plate);
        MyTab.click(my, R.id.iv_scan);
        // The tab starts the scanner for a result. The scanner is opened by hand, and once it is
        // finishing, its result code and intent are handed back to the home activity with
        // receiveResult.
        ShadowActivity.IntentForResult asked = Wait.until(() -> shadowOf(MyTab.home).getNextStartedActivityForResult());
        Activity camera = MyTab.open(asked.intent);
        Wait.until(camera::isFinishing);
        shadowOf(MyTab.home).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void scannedPlateIsBoundToTheShop() {
        // The camera permission is granted before the tab is reached, so the scan tap can start
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View my = MyTab.myTab(backend);
        scan(my, "P0001");
        Wait.until(() -> "收款牌绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A free plate becomes owned by the merchant's account 10001.
        assertEquals("10001", backend.backend.find("payPlates", "plateCode", "P0001").get("accountId").getAsString());
        // Another merchant's plate is refused with the server's message; an unknown one is invalid.
        scan(my, "P0002");
        Wait.until(() -> "该收款牌已被其他商家绑定".equals(ShadowToast.getTextOfLatestToast()));
        scan(my, "X9");
        Wait.until(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        // The refused plate still belongs to account 10009.
        assertEquals("10009", backend.backend.find("payPlates", "plateCode", "P0002").get("accountId").getAsString());
    }

    /** 我的 → 设置. */
    private Activity settings() {
        return MyTab.entry(MyTab.myTab(backend), R.id.tv_setting);
    }

    @Test
    public void settingsShowRealNameStateAndOpenNotificationPages() {
        JsonObject pending = new JsonObject();
        pending.addProperty("realName", "王小明");
        pending.addProperty("status", 1);
        // realNameAuth with status 1 on the account makes settings show the under-review label.
        backend.backend.find("accounts", "accountId", "10001").add("realNameAuth", pending);
        Activity settings = settings();
        Wait.until(() -> "认证审核中".equals(MyTab.text(settings, R.id.tv_authentication)));
        // Under review the form opens empty, for a merchant (2).
        MyTab.click(settings, R.id.rl_auth);
        // The started intent is only inspected, not opened: account_type 2 marks a merchant, and
        // the missing real_name_info extra means the form starts blank.
        Intent form = shadowOf(settings).getNextStartedActivity();
        assertEquals(2, form.getIntExtra("account_type", 0));
        assertFalse(form.hasExtra("real_name_info"));
        MyTab.click(settings, R.id.cb_default);
        // The notification toggle sends the user to the system's app notification settings,
        // started for a result.
        ShadowActivity.IntentForResult system = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.intent.getAction());
        MyTab.click(settings, R.id.tv_notification);
        assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().endsWith("NotifyAndTipSettingActivity"));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        Activity settings = settings();
        MyTab.click(settings, R.id.tv_login_out);
        View yes = MyTab.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm);
        assertEquals("是", ((TextView) yes).getText().toString());
        // Confirming logout finishes settings, empties the cached token and starts the login
        // screen.
        MyTab.click(yes);
        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(BsnlCacheSDK.getTokenBySP()));
        assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().endsWith("login.view.LoginActivity"));
    }
}
