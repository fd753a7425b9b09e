/*
 * Drives the takeaway store home and its settings pages under Robolectric. The tests cover the
 * entries, order taking, auto-accept, notifications, delivery, the poster, menus, album and
 * labels. Most checks pair what a page shows with the stored shop record whose shopId is 30001.
 * from() opens an entry from the catering home, pick() answers a picture chooser with a new PNG
 * file, and storeFitment() reaches the fitment page through the shop page and waits until its data
 * has loaded.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway;

import static com.fenvalin.redianbusiness.module.business.home.ui.takeaway.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreAlbumActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreLabelActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.UploadImageActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.AllGoodsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.MyActivityActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.OrderReceivingActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ShippingInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ShopFitmentActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The takeaway store home, its settings and the shop's decoration.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeawayShopTest {
    /**
     * JUnit wraps setUp and tearDown inside this rule, so it is ready when handed to the steps.
     */
    @Rule
    public final BackendRule b = new BackendRule();

    @Before
    public void setUp() {
        // Hands the rule to the shared steps before any screen opens.
        with(b);
    }

    @After
    public void tearDown() {
        // Closes every opened screen so none carries into the next test.
        closeAll();
    }

    /**
     * The generic return lets each caller assign the expected activity type without a cast; an
     * unchecked cast like this fails with ClassCastException at the caller's assignment if another
     * screen opened.
     */
    private <T extends Activity> T from(CateringHomeActivity home, int entry) {
        click(home, entry);
        return next(home);
    }

    /** The picker hands back one picture the merchant took. */
    private static void pick(Activity a) throws Exception {
        // The nanoTime suffix gives each call its own file, so several picks in one test don't
        // overwrite one another.
        File photo = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Waits until a for-result start has been recorded, then answers it with RESULT_OK and the
        // file's URI as data.
        ShadowActivity.IntentForResult chooser = Wait.until(() -> shadowOf(a).getNextStartedActivityForResult());
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Wait.until(() -> true);
    }

    /** 小程序装修 of the store home: the fitment page with menu, labels and album. */
    private ShopFitmentActivity storeFitment() {
        Activity store = fromShopPage(R.id.ll_store);
        click(store, R.id.rl_store_decorate);
        ShopFitmentActivity fitment = next(store);
        // The seeded shop has one label, so this text shows the page has loaded.
        Wait.until(() -> text(fitment, R.id.tv_label_num).equals("1个标签"));
        return fitment;
    }

    @Test
    public void takeoutHomeOpensItsEntries() {
        CateringHomeActivity home = catering();
        // Waits for the work-info load before checking the title.
        Wait.until(() -> b.paths().contains("GET user/v1/merchant-info/work-info"));
        b.settle();
        assertEquals("外卖门店", text(home, R.id.tv_title));
        click(home, R.id.tv_appraise);
        // The appraise entry only answers with a toast.
        assertEquals("敬请期待", toast());
        // 预览 opens the shop in the WeChat mini-program, once the shop id is known; this device has no WeChat.
        String noWechat = home.getString(R.string.please_install_first_wxchat);
        // The click is repeated inside the wait because early taps have no effect; each try then
        // compares the latest toast.
        Wait.until(() -> {
            home.findViewById(R.id.tv_right_1).performClick();
            return noWechat.equals(toast());
        });
        // Entries and screens pair up by index. Each click is checked only by the class of the
        // next started activity, without running that screen.
        int[] entries = {R.id.tv_goods, R.id.rl_activity, R.id.rl_store_decorate, R.id.rl_order_setting, R.id.rl_delivery_info};
        Class<?>[] screens = {AllGoodsActivity.class, MyActivityActivity.class, ShopFitmentActivity.class,
                OrderReceivingActivity.class, ShippingInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void orderTakingSettingsAreSaved() {
        // A time other than the page's 15-minute placeholder, so the page is seen to show the saved one.
        b.backend.find("shops", "shopId", "30001").addProperty("mealOutTime", "20");
        OrderReceivingActivity settings = from(catering(), R.id.rl_order_setting);
        // The page shows the stored 20 minutes rather than its placeholder.
        Wait.until(() -> text(settings, R.id.tv_time).equals("20分钟"));
        // The seeded shop has no printer connected, and notifications start switched on.
        assertEquals("未连接", text(settings, R.id.tv_printer_status));
        assertEquals("已开启", text(settings, R.id.tv_message_status));
        click(settings, R.id.cb_default);
        // The checkbox saves autoReceive straight away.
        Wait.until(() -> b.backend.find("shops", "shopId", "30001").get("autoReceive").getAsBoolean());
        click(settings, R.id.tv_time);
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(minutes.getWindow().getDecorView(), NumberPicker.class)).setValue(30);
        inDialog("确定");
        assertEquals("30分钟", text(settings, R.id.tv_time));
        Wait.until(() -> "30".equals(b.backend.find("shops", "shopId", "30001").get("mealOutTime").getAsString()));

        leave(settings);
        // A fresh page reads both the time and the auto-receive switch back from the store.
        OrderReceivingActivity again = start(new Intent(settings, OrderReceivingActivity.class));
        Wait.until(() -> text(again, R.id.tv_time).equals("30分钟"));
        assertTrue(((Switch) again.findViewById(R.id.cb_default)).isChecked());
    }

    @Test
    public void autoAcceptOnTheNewOrderPageNeedsAPrinter() {
        Activity home = home();
        // Waits until the view is inflated before casting it to a Switch.
        Switch auto = (Switch) Wait.until(() -> home.findViewById(R.id.switch_auto_receive));
        Wait.until(() -> b.paths().contains("GET user/v1/merchant-info/receipt-info"));
        b.settle();
        // Turning the switch on shows the printer prompt and sends nothing, even though the switch
        // reads checked. Turning it off then sends autoReceive false.
        click(auto);
        assertTrue(auto.isChecked());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先连接打印机") != null);
        assertFalse(b.paths().contains("POST user/v1/merchant-info/auto-receive/modify"));
        click(auto);
        assertFalse(body(b, "user/v1/merchant-info/auto-receive/modify").get("autoReceive").getAsBoolean());
    }

    @Test
    public void notificationsOffLeadToTheSystemSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // System notifications are switched off before the page opens, so it shows 已关闭.
        shadowOf(notifications).setNotificationsEnabled(false);
        OrderReceivingActivity settings = from(catering(), R.id.rl_order_setting);
        assertEquals("已关闭", text(settings, R.id.tv_message_status));
        click(settings, R.id.tv_message_status);
        // Tapping the status starts the system's app-notification settings for a result.
        ShadowActivity.IntentForResult system = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.intent.getAction());
        shadowOf(notifications).setNotificationsEnabled(true);
        // Coming back, even cancelled, re-reads the system state: the page now shows 已开启 and the
        // entry is disabled.
        shadowOf(settings).receiveResult(system.intent, Activity.RESULT_CANCELED, null);
        assertEquals("已开启", text(settings, R.id.tv_message_status));
        assertFalse(settings.findViewById(R.id.tv_message_status).isEnabled());
    }

    /** Types into the number dialog the screen opened, and confirms. */
    private static void enter(String number) {
        // Works on the latest shown dialog, which must have an edt field and a tv_sure button.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt)).setText(number);
        click(d.findViewById(R.id.tv_sure));
    }

    @Test
    public void deliverySettingsAreSaved() {
        ShippingInfoActivity shipping = from(catering(), R.id.rl_delivery_info);
        // Seeded values: a 20元 minimum order, a 50% rate, and a first distance band under 1km
        // where the merchant pays 2.50.
        Wait.until(() -> text(shipping, R.id.tv_amount).equals("20元"));
        assertEquals("50%", text(shipping, R.id.tv_proportion));
        assertEquals("<1km", text(shipping, R.id.tv_distance1));
        assertEquals("2.50", text(shipping, R.id.tv_merchant_pay1));

        click(shipping, R.id.tv_amount);
        enter("15");
        // An amount below the 20元 floor is refused with a toast.
        assertEquals("起送价不得低于20元", toast());
        enter("25");
        Wait.until(() -> text(shipping, R.id.tv_amount).equals("25元"));

        click(shipping, R.id.tv_proportion);
        enter("70");
        // The rate must be a whole number from 40 to 60.
        assertEquals("请输入40至60之间的数字，不含小数点", toast());
        enter("40");
        Wait.until(() -> text(shipping, R.id.tv_proportion).equals("40%"));
        // 40% is stored as the fraction 0.4.
        assertEquals("0.4", b.backend.find("shops", "shopId", "30001").get("deliveryCostRate").getAsString());
        // The first band costs 5.00 in all (2.50 is 50% of it), so at 40% the merchant pays 2.00
        // and the user 3.00.
        assertEquals("2.00", text(shipping, R.id.tv_merchant_pay1));
        assertEquals("3.00", text(shipping, R.id.tv_user_pay1));
        // Switching to the 10:00-24:00 period shows that period's third band.
        tap(shipping, "10:00-24:00");
        assertEquals("4.80", text(shipping, R.id.tv_merchant_pay3));

        // The merchant-delivery checkbox saves at once, confirmed by the toast, and stores
        // deliveryType 2.
        click(shipping, R.id.cb_merchant);
        Wait.until(() -> "修改成功".equals(toast()));
        assertEquals(2, b.backend.find("shops", "shopId", "30001").get("deliveryType").getAsInt());
    }

    @Test
    public void posterIsCroppedUploadedAndRemoved() throws Exception {
        // The storage permission is granted in advance, before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopFitmentActivity fitment = from(catering(), R.id.rl_store_decorate);
        // With no poster yet, the upload block shows and the menu block is hidden.
        assertEquals(View.VISIBLE, fitment.findViewById(R.id.ll_post).getVisibility());
        assertEquals(View.GONE, fitment.findViewById(R.id.rl_menu).getVisibility());
        click(fitment, R.id.iv_post);
        pick(fitment);
        // The system crop writes the 1050x450 cut where it was told to.
        ShadowActivity.IntentForResult crop = shadowOf(fitment).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(8, crop.requestCode);
        // The crop intent names its output URI; the test writes a 105x45 JPEG there, the same 7:3
        // shape as 1050x450, before answering.
        File cut = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (OutputStream out = new FileOutputStream(cut)) {
            Bitmap.createBitmap(105, 45, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the page has to read the cut from the file it named.
        shadowOf(fitment).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Wait.until(() -> "设置成功".equals(toast()));
        // The poster's stored address is the upload's answer, not the local file.
        assertTrue(b.backend.find("shops", "shopId", "30001").get("topPosterPic").getAsString().contains("/standin/files/"));
        assertEquals(View.VISIBLE, fitment.findViewById(R.id.rl_operate).getVisibility());

        click(fitment, R.id.tv_remove);
        inDialog("是");
        // Removal stores a single space as topPosterPic, and the check matches it exactly.
        Wait.until(() -> " ".equals(b.backend.find("shops", "shopId", "30001").get("topPosterPic").getAsString()));
        assertEquals(View.GONE, fitment.findViewById(R.id.rl_operate).getVisibility());
    }

    @Test
    public void storeMenuIsAddedEditedAndDeleted() throws Exception {
        ShopFitmentActivity fitment = storeFitment();
        // The seeded shop has one menu.
        assertEquals(1, count(fitment, R.id.rv_menu));
        click(fitment, R.id.tv_edit_menu);
        StoreAlbumActivity menus = next(fitment);
        Wait.until(() -> count(menus, R.id.rv_album) == 1);
        click(menus, R.id.tv_upload);
        UploadImageActivity add = next(menus);
        click(add, R.id.iv_img);
        pick(add);
        // The upload's answer, not its request: the page keeps the stored file's address.
        Wait.until(() -> String.valueOf((Object) ReflectionHelpers.getField(add, "picUrl")).contains("/standin/files/"));
        type(add, R.id.edt_img_name, "卤肉饭");
        type(add, R.id.edt_img_intro, "慢火卤制");
        // 慢火卤制 is four characters against a limit of 100.
        assertEquals("4/100", text(add, R.id.tv_intro_limit));
        // The switch makes the saved menu special, as the sent body checks.
        click(add, R.id.switch_default);
        click(add, R.id.tv_save);
        back(add);
        assertEquals("卤肉饭", body(b, "user/v2/merchant-store-info/menu/save").get("picName").getAsString());
        assertTrue(body(b, "user/v2/merchant-store-info/menu/save").get("special").getAsBoolean());
        Wait.until(() -> count(menus, R.id.rv_album) == 2);

        click(row(menus, R.id.rv_album, 1).findViewById(R.id.tv_edit));
        UploadImageActivity edit = next(menus);
        assertEquals("卤肉饭", text(edit, R.id.edt_img_name));
        type(edit, R.id.edt_img_name, "秘制卤肉饭");
        click(edit, R.id.tv_save);
        back(edit);
        // The edited menu is the second stored entry, at index 1.
        Wait.until(() -> "秘制卤肉饭".equals(b.backend.list("storeMenus").get(1).getAsJsonObject().get("picName").getAsString()));

        click(row(menus, R.id.rv_album, 0).findViewById(R.id.tv_edit));
        UploadImageActivity delete = next(menus);
        // The right title button deletes without a confirmation.
        click(delete, R.id.tv_right_1);
        back(delete);
        Wait.until(() -> count(menus, R.id.rv_album) == 1);
        leave(menus);
        // Once the menus page is left, the fitment page and the store both drop back to one menu.
        Wait.until(() -> count(fitment, R.id.rv_menu) == 1 && b.backend.list("storeMenus").size() == 1);
    }

    @Test
    public void albumPhotoIsAddedAndRemoved() throws Exception {
        ShopFitmentActivity fitment = storeFitment();
        click(fitment, R.id.tv_edit_album);
        StoreAlbumActivity album = next(fitment);
        assertEquals(1, count(album, R.id.rv_album));
        click(album, R.id.tv_upload);
        // The album's upload goes straight to the picker, and the upload adds a second photo.
        pick(album);
        Wait.until(() -> count(album, R.id.rv_album) == 2);
        // The save sends the full list of two photos, and the store holds exactly that list.
        JsonArray saved = body(b, "user/v2/merchant-store-info/photo-album/save").getAsJsonArray("photoAlbumList");
        assertEquals(2, saved.size());
        assertEquals(saved, b.backend.find("shops", "shopId", "30001").get("photoAlbum"));

        // A long press on the first photo and 是 remove it; the one left is the second of the saved
        // list.
        row(album, R.id.rv_album, 0).performLongClick();
        inDialog("是");
        Wait.until(() -> b.backend.find("shops", "shopId", "30001").getAsJsonArray("photoAlbum").size() == 1);
        assertEquals(saved.get(1), b.backend.find("shops", "shopId", "30001").getAsJsonArray("photoAlbum").get(0));
        Wait.until(() -> count(fitment, R.id.rv_album) == 1);
    }

    @Test
    public void atMostThreeLabelsAreChosen() {
        ShopFitmentActivity fitment = storeFitment();
        click(fitment, R.id.tv_label_num);
        StoreLabelActivity labels = next(fitment);
        // Four labels are offered, and the first is already chosen.
        Wait.until(() -> count(labels, R.id.rv_label) == 4);
        assertTrue(row(labels, R.id.rv_label, 0).findViewById(R.id.iv_select).isSelected());
        // Rows 1 and 2 bring the count to three; row 3 would make four, so it is refused with a
        // toast and stays unselected.
        for (int i = 1; i < 4; i++) {
            click(row(labels, R.id.rv_label, i).findViewById(R.id.iv_select));
        }
        assertEquals("最多只能选择3个标签", toast());
        assertFalse(row(labels, R.id.rv_label, 3).findViewById(R.id.iv_select).isSelected());
        // Unselecting row 0 leaves rows 1 and 2, which are sent as the ids 57002 and 57003 in
        // string form.
        click(row(labels, R.id.rv_label, 0).findViewById(R.id.iv_select));
        click(labels, R.id.tv_save);
        back(labels);
        assertEquals("[\"57002\",\"57003\"]", body(b, "user/v2/merchant-store-info/label/save").get("labelList").toString());
        Wait.until(() -> text(fitment, R.id.tv_label_num).equals("2个标签"));
    }
}
