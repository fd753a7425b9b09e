/*
 * Drives the in-store screens of a logged-in merchant under Robolectric against the backend held
 * by BackendRule, then reads that backend's JSON rows to check what the screens sent. Most tests
 * reach their screens as a user would: Screens.shopPage logs in and shows the shop page, and
 * storeHome and storeGoods click on from there, opening each started screen only after openNext
 * has checked its class name. setUp must run track before any screen is created, so that release
 * in tearDown can dispose the bus subscriptions of every screen the test made. Some tests change
 * backend rows directly to set a starting state, such as a used coupon.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store;

import static com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The in-store business once open: store home, coupon verification, store goods. */
@RunWith(RobolectricTestRunner.class)
public class InStoreTest {
    /**
     * Holds the backend the app talks to in these tests; coupon, goods and backend.paths() read
     * and change its data.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @org.junit.Before
    public void setUp() {
        // Only screens created after this call are recorded, so it must precede the first open.
        track();
    }

    @After
    public void tearDown() {
        // The scan test sets this property before its scanner opens; system properties live for
        // the whole JVM, so it is cleared to keep the value from reaching a later test.
        System.clearProperty(CaptureActivity.PROPERTY);
        // Disposes the subscriptions of every screen this test created, so they do not answer the
        // next test's bus events.
        release();
    }

    /**
     * Shop page after login, then the store tile; openNext throws an AssertionError if any screen
     * other than StoreHomeActivity was started.
     */
    private Activity storeHome() {
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_store).performClick();
        return openNext(home, "StoreHomeActivity");
    }

    private JsonObject coupon(String code) {
        // couponsThatCannotBeVerifiedAreExplained sets a status on the returned object to mark a
        // coupon used before a screen asks about it.
        return backend.backend.find("storeCoupons", "couponCode", code);
    }

    private JsonObject goods(String id) {
        // storeGoodsAreEditedAndDeleted expects null here once the goods are deleted.
        return backend.backend.find("storeGoods", "goodsId", id);
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Exactly 1000 pixels wide; a height spec of 0 is MeasureSpec.UNSPECIFIED, so the height
        // follows the content.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        // A RecyclerView binds rows only during layout; the 5000-pixel box leaves room for the
        // rows of these short lists, so getChildAt can reach them.
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /** The button of the open dialog (picker, confirm popup) with this text. */
    private static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no view of the latest dialog shows exactly this text, find returns null and the click
        // throws a NullPointerException.
        View button = find(dialog.getWindow().getDecorView(), text);
        button.performClick();
        // An already-true condition, as in Screens.click, lets the answer of the request the click
        // sent arrive before the test goes on.
        Wait.until(() -> true);
    }

    /**
     * Depth-first from v itself: the first TextView, in child order, whose whole text equals the
     * given text is returned, and null means none matched.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The 到店 tile of an open store opens the store home; a clerk sees only what was granted. */
    @Test
    public void storeHomeOpensFromTheShopPage() {
        Activity store = storeHome();
        assertEquals("热店门店", text(store, R.id.tv_title));
        // Waits until the backend has recorded the store info request.
        Wait.until(() -> backend.paths().contains("GET user/v2/merchant-store-info/info"));
        String noWechat = store.getString(R.string.please_install_first_wxchat);
        // The click is repeated on every poll until the latest toast is the install-WeChat
        // message, so the check does not depend on when the click first takes effect.
        Wait.until(() -> {
            store.findViewById(R.id.tv_right_1).performClick();
            return noWechat.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertTrue(shown(store, R.id.ll_store_goods) && shown(store, R.id.rl_scan));

        // Clerk permissions: node 8 enabled, child 10 enabled, children 9 and 12 disabled; of the
        // three parts checked below only the scan entry stays visible.
        com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu menu = new com.google.gson.Gson().fromJson(
                "{\"menuNodeList\":[{\"id\":\"8\",\"enable\":1,\"children\":[{\"id\":\"9\",\"enable\":0},"
                        + "{\"id\":\"10\",\"enable\":1},{\"id\":\"12\",\"enable\":0}]}]}",
                com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu.class);
        // Reopens the store home class with the clerk menu in the menu_info extra.
        Activity clerk = open(new Intent(store, store.getClass()).putExtra("menu_info", menu));
        assertFalse(shown(clerk, R.id.ll_store_goods));
        assertTrue(shown(clerk, R.id.rl_scan));
        assertFalse(shown(clerk, R.id.rl_store_decorate));
    }

    /** Scan an order's code → its two coupons → verify → both used, success page. */
    @Test
    public void couponsOfAScannedOrderAreVerified() {
        Activity store = storeHome();
        // Granted up front so the scan click goes straight to the scanner, not to a permission
        // request.
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The order number whose coupons 100000000001 and 100000000002 are checked below.
        System.setProperty(CaptureActivity.PROPERTY, "TS20240101000001");
        store.findViewById(R.id.rl_scan).performClick();
        Activity scanner = openNext(store, "ScanCodeActivity");
        // The scanner starts the verify detail screen by itself once it has the code.
        Activity detail = openNext(scanner, "VerifyDetailActivity");
        // The bottom bar shows once the order's coupons have loaded.
        Wait.until(() -> shown(detail, R.id.ll_bottom));
        assertEquals("共2份", text(detail, R.id.tv_num));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        detail.findViewById(R.id.tv_sure).performClick();
        Activity success = openNext(detail, "VerifySuccessActivity");
        // Status 1 marks a used coupon; both coupons of the order are used by the one confirm.
        assertEquals(1, coupon("100000000001").get("status").getAsInt());
        assertEquals(1, coupon("100000000002").get("status").getAsInt());
        success.findViewById(R.id.tv_continue).performClick();
        // Continue goes back to scanning by starting ScanCodeActivity again.
        assertEquals("ScanCodeActivity", name(next(success)));
    }

    /** Typed codes: another shop's coupon, an unknown order and a used coupon are not offered for verification. */
    @Test
    public void couponsThatCannotBeVerifiedAreExplained() {
        Activity store = storeHome();
        // Template for the detail screen, reached by class name; each case copies it with new
        // Intent(byCode), so extras never carry over between cases.
        Intent byCode = new Intent().setClassName(store, VIEW + "VerifyDetailActivity");
        Activity other = open(new Intent(byCode).putExtra("verify_code", "100000000003"));
        Wait.until(() -> "该券不属于本店".equals(text(other, R.id.tv_tips)));
        Activity unknown = open(new Intent(byCode).putExtra("order_no", "TS99999999999999"));
        Wait.until(() -> "找不到支付单号".equals(text(unknown, R.id.tv_tips)));
        // Marks the coupon used in the backend before the screen loads it.
        coupon("100000000001").addProperty("status", 1);
        Activity used = open(new Intent(byCode).putExtra("order_no", "100000000001"));
        Wait.until(() -> "券码已核销".equals(text(used, R.id.tv_tips)));
        // With a used coupon the confirm bar stays hidden, so nothing is offered for verification.
        assertFalse(shown(used, R.id.ll_bottom));
    }

    /**
     * Package of the store screens; a simple class name is appended for setClassName.
     */
    private static final String VIEW = "com.fenvalin.redianbusiness.module.business.home.ui.store.view.";

    /**
     * Store home, then the goods tile; returns the list once its adapter holds two goods, which
     * matches the approved count checked in storeGoodsAreShelvedAndSorted.
     */
    private Activity storeGoods() {
        Activity store = storeHome();
        store.findViewById(R.id.tv_goods).performClick();
        Activity list = openNext(store, "StoreGoodsActivity");
        Wait.until(() -> laidOut(list, R.id.rv_goods).getAdapter().getItemCount() == 2);
        return list;
    }

    /** Counts per audit state, shelf on, drag sort saved, another state listed. */
    @Test
    public void storeGoodsAreShelvedAndSorted() {
        Activity list = storeGoods();
        Wait.until(() -> "审核通过(2)".equals(text(list, R.id.tv_check_pass)));
        assertEquals("审核拒绝(1)", text(list, R.id.tv_check_refuse));
        RecyclerView rv = laidOut(list, R.id.rv_goods);
        // Row 1 is goods 70002, not yet shelved, so its button reads 上架; clicking it sets upShelf
        // to 1 in the backend.
        TextView shelf = rv.getChildAt(1).findViewById(R.id.tv_putaway);
        assertEquals("上架", shelf.getText().toString());
        shelf.performClick();
        Wait.until(() -> goods("70002").get("upShelf").getAsInt() == 1);

        // Sort mode comes first; then the adapter's own move hook swaps rows 1 and 0 as a drag
        // would, and saving writes sort 0 to 70002 and 1 to 70001.
        list.findViewById(R.id.tv_sort).performClick();
        Wait.until(() -> true);
        ((RecycleItemTouchHelper.ItemTouchHelperCallback) rv.getAdapter()).onMove(1, 0);
        list.findViewById(R.id.tv_save_sort).performClick();
        Wait.until(() -> goods("70002").get("sort").getAsInt() == 0);
        assertEquals(1, goods("70001").get("sort").getAsInt());

        // The refused list is reached by the title and then the refused count; it holds one goods
        // whose row shows its refusal reason.
        list.findViewById(R.id.tv_title).performClick();
        Wait.until(() -> true);
        list.findViewById(R.id.tv_check_refuse).performClick();
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        // Laid out again because the adapter's rows changed with the state switch.
        TextView reason = laidOut(list, R.id.rv_goods).getChildAt(0).findViewById(R.id.tv_refuse_reason);
        assertEquals("拒绝原因：图片不清晰", reason.getText().toString());
    }

    /** A new voucher with two service lines and member prices goes to review. */
    @Test
    public void storeGoodsAreCreatedForReview() throws Exception {
        Activity list = storeGoods();
        list.findViewById(R.id.tv_create_goods).performClick();
        Activity create = openNext(list, "CreateStoreGoodsActivity");
        // An empty form stops at the image check first.
        create.findViewById(R.id.tv_submit).performClick();
        toast("请上传商品图片");
        create.findViewById(R.id.iv_goods).performClick();
        // Answers the image picker with a plain red 64 by 64 PNG.
        pick(create, photo(create, null));
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(create, R.id.edt_goods_name, "三人套餐");
        type(create, R.id.edt_service_content, "红烧牛肉面");
        type(create, R.id.edt_num, "3");
        type(create, R.id.edt_unit_price, "18");
        // Original price is quantity times unit price: 3 × 18 = 54.
        assertEquals("￥54.00", text(create, R.id.tv_original_price));

        create.findViewById(R.id.tv_add_service_content).performClick();
        // The service lines are edited on a screen started for a result; the test opens it itself
        // from the recorded intent and fills its second row.
        ShadowActivity.IntentForResult started = shadowOf(create).getNextStartedActivityForResult();
        Activity edit = open(started.intent);
        RecyclerView rows = laidOut(edit, R.id.rv_service_content);
        View second = rows.getChildAt(1);
        enter(second, R.id.edt_service_content, "冰红茶");
        enter(second, R.id.edt_num, "3");
        enter(second, R.id.edt_unit_price, "7");
        edit.findViewById(R.id.tv_save).performClick();
        // Hands the edit screen's result back as the system would on RESULT_OK; the total becomes
        // 54 + 3 × 7 = 75.
        shadowOf(create).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(shown(create, R.id.ll_service_content));
        assertEquals("￥75.00", text(create, R.id.tv_original_price));

        create.findViewById(R.id.cb_member_discount).performClick();
        type(create, R.id.edt_member_discount, "8");
        // Member price as a ratio: 8 gives 75 × 0.8 = 60.
        assertEquals("￥60.00", text(create, R.id.tv_member_discount_price));
        Wait.until(() -> true);
        create.findViewById(R.id.cb_not_member).performClick();
        type(create, R.id.edt_not_member_discount, "10");
        // Non-member price as an amount off: 10 gives 75 − 10 = 65.
        assertEquals("￥65.00", text(create, R.id.tv_not_member_discount_price));
        Wait.until(() -> true);
        create.findViewById(R.id.tv_start_sale_date).performClick();
        // Both sale dates keep the picker's preset date by pressing its confirm button.
        press("确定");
        create.findViewById(R.id.tv_end_sale_date).performClick();
        press("确定");
        type(create, R.id.edt_volumes, "100");
        type(create, R.id.edt_num_day, "30");
        // Drops the picker intents still queued, so openNext sees the screen the submit starts.
        forgetStarted(create);
        create.findViewById(R.id.tv_submit).performClick();
        Activity done = openNext(create, "UploadSuccessTipsActivity");

        // Keeps the last goods with the new name; auditStatus 0 is the state the list later counts
        // under 审核中.
        JsonObject added = null;
        for (JsonElement e : backend.backend.list("storeGoods")) {
            if ("三人套餐".equals(e.getAsJsonObject().get("goodsName").getAsString())) {
                added = e.getAsJsonObject();
            }
        }
        assertEquals(0, added.get("auditStatus").getAsInt());
        assertEquals(2, added.getAsJsonArray("serviceInfoList").size());
        assertEquals(75.0, added.get("aggregateOriginalPrice").getAsDouble(), 0);
        // receiveObjects follow the form: type 1 with the member ratio 8, type 0 with the
        // non-member amount 10.
        assertEquals("{\"type\":1,\"discountRatio\":8}", added.getAsJsonArray("receiveObjects").get(0).toString());
        assertEquals("{\"type\":0,\"price\":10}", added.getAsJsonArray("receiveObjects").get(1).toString());
        assertEquals(100, added.get("inventory").getAsInt());
        done.findViewById(R.id.tv_back_goods_list).performClick();
        Wait.until(() -> "审核中(1)".equals(text(list, R.id.tv_checking)));
    }

    /**
     * Fills a field inside one row of the service lines editor.
     */
    private static void enter(View row, int id, String text) {
        TextView field = row.findViewById(id);
        // Focus comes first so the field is the focused one when its text changes, as when a user
        // types.
        field.requestFocus();
        field.setText(text);
    }

    /** Editing a refused goods sends it back to review; deleting one removes it. */
    @Test
    public void storeGoodsAreEditedAndDeleted() {
        Activity list = storeGoods();
        list.findViewById(R.id.tv_title).performClick();
        Wait.until(() -> true);
        list.findViewById(R.id.tv_check_refuse).performClick();
        RecyclerView rv = laidOut(list, R.id.rv_goods);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        // Row 0 of the refused list is goods 70003; its edit button opens the create screen filled
        // with that goods.
        laidOut(list, R.id.rv_goods).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Activity edit = openNext(list, "CreateStoreGoodsActivity");
        // Waits until the form has been filled from the backend before reading it.
        Wait.until(() -> "单人套餐".equals(text(edit, R.id.edt_goods_name)));
        assertEquals("鸡蛋炒饭", text(edit, R.id.edt_service_content));
        assertEquals("￥22.00", text(edit, R.id.tv_member_discount_price));
        type(edit, R.id.edt_goods_name, "单人超值套餐");
        edit.findViewById(R.id.tv_submit).performClick();
        // An edit goes through the same success screen, and the backend sets the goods back to
        // auditStatus 0.
        assertEquals("UploadSuccessTipsActivity", name(next(edit)));
        assertEquals("单人超值套餐", goods("70003").get("goodsName").getAsString());
        assertEquals(0, goods("70003").get("auditStatus").getAsInt());

        // Reopens the editor directly for 70003 through its goods_id extra.
        Activity again = open(new Intent(list, edit.getClass()).putExtra("goods_id", "70003"));
        Wait.until(() -> "单人超值套餐".equals(text(again, R.id.edt_goods_name)));
        // tv_right_1 opens a confirm dialog; 删除 in it deletes the goods and finishes the screen.
        again.findViewById(R.id.tv_right_1).performClick();
        press("删除");
        Wait.until(again::isFinishing);
        assertEquals(null, goods("70003"));
    }
}
