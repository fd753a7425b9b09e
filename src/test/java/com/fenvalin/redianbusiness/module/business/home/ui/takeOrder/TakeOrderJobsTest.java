/*
 * Drives the scan-to-order home and its dish screens under Robolectric, against the BackendRule's
 * fake backend. It also supplies package-visible static helpers that TakeOrderDeskTest imports.
 * The helpers find views by the text they show rather than by id. They lay a RecyclerView out at a
 * fixed size so its rows exist as children, and tap follows each click with an already met
 * Wait.until. Tests reach screens through shopPage and the 扫码点单 tile, act on them, then check what
 * is shown. They also check what the backend stored, through dish, which searches the scanGoods
 * list by name.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder;

import static com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Consumer;

/** Scan-to-order – its home, dishes and their editing (tables, orders, revenue: TakeOrderDeskTest). */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        track();
    }

    @After
    public void tearDown() {
        release();
    }

    /** Launcher → login → shop page → 扫码点单. */
    static Activity scanHome(BackendRule b) {
        Activity home = shopPage(b);
        // Clicked directly, without tap, so openNext is what picks up the screen the click
        // started.
        home.findViewById(R.id.ll_take_order).performClick();
        return openNext(home, "TakeOrderHomeActivity");
    }

    /**
     * A RecyclerView creates its rows only during layout, so it is measured 720 px wide and up to
     * 5000 px tall and laid out; only rows that fit in that height exist as children.
     */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 5000);
        return rv;
    }

    /** The shown row of the list whose text holds that text, or null. */
    static View row(Activity a, int list, String text) {
        // The list is laid out again on every call, so rows for data loaded since the last call
        // appear. Matching is by substring, and the first matching row wins.
        RecyclerView rv = laidOut(a, list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (all(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** All shown text under the view. */
    static String all(View v) {
        // Only VISIBLE views count, so a GONE or INVISIBLE label such as 已下架 adds nothing until it
        // is shown.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // Each text ends with "\n", so a row reads like "宫保鸡丁\n¥ 28\n编辑\n下架\n". Tests match
            // whole labels by the newlines around them.
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(all(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    static void tap(View v) {
        v.performClick();
        // The condition is met at once, so the wait only gives work queued by the click a turn
        // before the caller checks anything.
        Wait.until(() -> true);
    }

    /** The confirm button of the popup or dialog showing now. */
    static void confirm(int id) {
        // Assumes the popup to confirm is the latest dialog shown; an older open dialog is not
        // searched.
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(id));
    }

    /** The view under root showing exactly that text, or null. */
    static View find(View root, String text) {
        // Matches the whole text and returns the first hit in depth-first order, so a view whose
        // text merely contains the target is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Forgets the screens started so far (Robolectric lists every start, for a result or not). */
    static void drain(Activity a) {
        // Each round takes one start from the for-result list and one from the plain list, and
        // stops once no for-result start is left.
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
            shadowOf(a).getNextStartedActivity();
        }
    }

    /** Opens the screen the activity started for a result, uses it until it closes and hands its result back. */
    static void forResult(Activity from, Consumer<Activity> use) {
        // Waits until the activity has recorded a for-result start, then builds the child from
        // that intent with open.
        ShadowActivity.IntentForResult asked = Wait.until(() -> shadowOf(from).getNextStartedActivityForResult());
        Activity child = open(asked.intent);
        use.accept(child);
        // use must bring the child to finish, by its own action or by calling finish.
        Wait.until(child::isFinishing);
        // receiveResult hands the child's result code and intent to from's onActivityResult, as
        // the platform would when the child closes.
        shadowOf(from).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Wait.until(() -> true);
    }

    /** Focuses the field and types into it, as a finger and keyboard do. */
    static void fill(View row, int id, String text) {
        EditText e = row.findViewById(id);
        // The field takes focus before its text changes, as it would on a device when typed into.
        e.requestFocus();
        e.setText(text);
    }

    /**
     * A linear search of scanGoods by goodsName. It returns null when absent, which the delete
     * test relies on.
     */
    private JsonObject dish(String name) {
        for (com.google.gson.JsonElement e : backend.backend.list("scanGoods")) {
            if (name.equals(e.getAsJsonObject().get("goodsName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tile opens the scan-order home with its entries; a clerk sees only what was granted. */
    @Test
    public void scanHomeOpensItsEntries() {
        Activity scan = scanHome(backend);
        assertEquals("扫码点餐", text(scan, R.id.tv_title));
        String noWechat = scan.getString(R.string.please_install_first_wxchat);
        // The click is repeated inside the wait until the toast asking to install WeChat appears,
        // so a screen that is not yet ready to handle it still passes.
        Wait.until(() -> {
            scan.findViewById(R.id.tv_right_1).performClick();
            return noWechat.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertTrue(backend.paths().contains("GET user/v2/merchant-store-info/info"));
        // Parallel arrays: tapping entries[i] must start screens[i].
        int[] entries = {R.id.tv_goods, R.id.tv_order, R.id.tv_code, R.id.rl_revenue, R.id.rl_store_decorate};
        String[] screens = {"GoodsManageActivity", "OrderManageActivity", "OrderCodeManageActivity", "RevenueDetailActivity", "ShopFitmentActivity"};
        for (int i = 0; i < entries.length; i++) {
            tap(scan.findViewById(entries[i]));
            assertEquals(screens[i], name(next(scan)));
        }

        // Node 3 is enabled with child 4 enabled and children 5 to 7 disabled. The clerk's screen
        // then shows tv_goods and ll_store_manager, and hides the order, code and marketing
        // entries.
        SalesclerkAuthorityMenu menu = new Gson().fromJson("{\"menuNodeList\":[{\"id\":\"3\",\"enable\":1,\"children\":["
                + "{\"id\":\"4\",\"enable\":1},{\"id\":\"5\",\"enable\":0},{\"id\":\"6\",\"enable\":0},{\"id\":\"7\",\"enable\":0}]}]}",
                SalesclerkAuthorityMenu.class);
        // Reopens the same home class with the menu as its menu_info extra, as a clerk's login
        // would hand it.
        Activity clerk = open(new Intent(scan, scan.getClass()).putExtra("menu_info", menu));
        assertTrue(shown(clerk, R.id.tv_goods) && shown(clerk, R.id.ll_store_manager));
        assertFalse(shown(clerk, R.id.tv_order) || shown(clerk, R.id.tv_code) || shown(clerk, R.id.rl_marketing_center));
    }

    /** Without the payment code's scan ordering opened, the tile only explains how to open it. */
    @Test
    public void scanOrderingNeedsTheReceiptOpened() {
        // With openReceipt false in the auth record, the tile shows a toast instead of opening the
        // scan-order home.
        auth(backend).addProperty("openReceipt", false);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_take_order).performClick();
        toast("需要开通扫码点单功能，请进入热店收款码中提交申请");
        // A screen start carries a component, so the loop proves no screen was opened by the tile.
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            assertTrue(i.getComponent() == null);
        }
    }

    private Activity goodsManage() {
        Activity scan = scanHome(backend);
        tap(scan.findViewById(R.id.tv_goods));
        Activity goods = openNext(scan, "GoodsManageActivity");
        // The header reads 热菜(2) once the default category's two dishes have loaded.
        Wait.until(() -> "热菜(2)".equals(text(goods, R.id.tv_goods_category)));
        return goods;
    }

    /** Categories and dishes; shelf off, refill a sold-out dish, another category, drag sort. */
    @Test
    public void dishesAreShelvedRefilledAndSorted() {
        Activity goods = goodsManage();
        assertTrue(all(laidOut(goods, R.id.rv_category)).startsWith("热菜\n主食\n"));
        View kungPao = row(goods, R.id.rv_goods, "宫保鸡丁");
        assertEquals("宫保鸡丁\n¥ 28\n编辑\n下架\n", all(kungPao));
        // tv_off on a listed dish shelves it off (upShelf 0). On the sold-out 水煮鱼 the same button
        // reads 置满 and refills it (isSellOut 0).
        tap(kungPao.findViewById(R.id.tv_off));
        Wait.until(() -> dish("宫保鸡丁").get("upShelf").getAsInt() == 0);
        Wait.until(() -> all(row(goods, R.id.rv_goods, "宫保鸡丁")).contains("已下架\n宫保鸡丁\n¥ 28\n编辑\n上架"));
        View fish = row(goods, R.id.rv_goods, "水煮鱼");
        assertTrue(all(fish).startsWith("售罄\n水煮鱼\n¥ 38\n编辑\n置满"));
        tap(fish.findViewById(R.id.tv_off));
        Wait.until(() -> dish("水煮鱼").get("isSellOut").getAsInt() == 0);
        Wait.until(() -> all(row(goods, R.id.rv_goods, "水煮鱼")).contains("下架"));

        // Child 1 of the category list is 主食, whose only dish 米饭 is seeded as off the shelf.
        tap(laidOut(goods, R.id.rv_category).getChildAt(1));
        Wait.until(() -> "主食(1)".equals(text(goods, R.id.tv_goods_category)));
        assertTrue(all(row(goods, R.id.rv_goods, "米饭")).contains("已下架"));
        tap(laidOut(goods, R.id.rv_category).getChildAt(0));
        Wait.until(() -> "热菜(2)".equals(text(goods, R.id.tv_goods_category)));

        // Sort mode shows tv_save_sort and hides the bottom bar until the order is saved.
        tap(goods.findViewById(R.id.tv_sort));
        assertTrue(shown(goods, R.id.tv_save_sort) && !shown(goods, R.id.cl_bottom));
        ((RecycleItemTouchHelper.ItemTouchHelperCallback) laidOut(goods, R.id.rv_goods).getAdapter()).onMove(1, 0);
        tap(goods.findViewById(R.id.tv_save_sort));
        Wait.until(() -> dish("水煮鱼").get("sort").getAsInt() == 0);
        assertEquals(1, dish("宫保鸡丁").get("sort").getAsInt());
        assertTrue(shown(goods, R.id.cl_bottom));

        tap(goods.findViewById(R.id.tv_manager_category));
        Intent categories = next(goods);
        assertEquals("CategoryManagerActivity", name(categories));
        assertEquals(1, categories.getIntExtra("BSNL_shop_type", 0));
    }

    /** A new dish with a photo and two specs; then edited: sold out, then deleted. */
    @Test
    public void dishIsCreatedWithSpecsThenSoldOutAndDeleted() throws Exception {
        Activity goods = goodsManage();
        tap(goods.findViewById(R.id.tv_create_goods));
        Activity create = openNext(goods, "CreateTakeOrderGoodsActivity");
        // Starts from opening the screen are drained so pick and forResult see only the starts
        // made after this point.
        drain(create);
        // A new dish defaults to the category that was open in the list.
        assertEquals("热菜", text(create, R.id.tv_goods_category));
        tap(create.findViewById(R.id.iv_goods));
        pick(create, photo(create, null));
        Wait.until(() -> backend.paths().contains("POST user/pri/upload"));
        type(create, R.id.et_goods_name, "回锅肉");
        tap(create.findViewById(R.id.tv_add_multi_spec));
        forResult(create, specs -> {
            for (int i = 0; i < 2; i++) {
                tap(specs.findViewById(R.id.tv_create_category));
                // The looper is advanced 300 ms after each add so the delayed work of the add has
                // run before the next tap and layout.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            RecyclerView rv = laidOut(specs, R.id.recyclerView);
            fill(rv.getChildAt(0), R.id.et_spec_name, "小份");
            fill(rv.getChildAt(0), R.id.et_orig_price, "22");
            fill(rv.getChildAt(1), R.id.et_spec_name, "大份");
            fill(rv.getChildAt(1), R.id.et_orig_price, "36");
            // The title bar's right button confirms the spec list and finishes the screen with its
            // result.
            tap(((BaseMVPActivity) specs).getTvRight());
        });
        // Two spec rows are shown, and the single-price block ll_spec is hidden.
        assertEquals(2, laidOut(create, R.id.rv_multi_spec).getChildCount());
        assertFalse(shown(create, R.id.ll_spec));
        tap(create.findViewById(R.id.tv_save));
        Wait.until(create::isFinishing);
        JsonObject made = dish("回锅肉");
        // 52001 is the id of the 热菜 category in the backend's seed data.
        assertEquals(52001, made.get("goodsCategoryId").getAsInt());
        assertTrue(made.get("goodsImg").getAsString().contains("/standin/files/"));
        JsonArray specs = made.getAsJsonArray("takeOutGoodsSpecResultList");
        assertEquals("大份", specs.get(1).getAsJsonObject().get("specName").getAsString());
        assertEquals(36, specs.get(1).getAsJsonObject().get("specPrice").getAsInt());
        Wait.until(() -> "热菜(3)".equals(text(goods, R.id.tv_goods_category)));
        View row = row(goods, R.id.rv_goods, "回锅肉");
        // The list row shows the first spec's price, 22, for the two-spec dish.
        assertTrue(all(row).contains("¥ 22"));

        tap(row.findViewById(R.id.tv_edit));
        Activity edit = openNext(goods, "CreateTakeOrderGoodsActivity");
        Wait.until(() -> "回锅肉".equals(text(edit, R.id.et_goods_name)));
        assertEquals(2, laidOut(edit, R.id.rv_multi_spec).getChildCount());
        // tv_sell_out marks the dish sold out, and its label turns to 恢复售卖.
        tap(edit.findViewById(R.id.tv_sell_out));
        Wait.until(() -> "恢复售卖".equals(text(edit, R.id.tv_sell_out)));
        assertEquals(1, dish("回锅肉").get("isSellOut").getAsInt());
        tap(edit.findViewById(R.id.tv_delete));
        // The positive button of the delete dialog confirms the deletion.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until(edit::isFinishing);
        assertNull(dish("回锅肉"));
        Wait.until(() -> "热菜(2)".equals(text(goods, R.id.tv_goods_category)));
    }

    /** A dish needs a photo and a price that reads as a number; a spec list needs every name and price. Nothing is sent before. */
    @Test
    public void dishWithoutPhotoPriceOrSpecNameIsNotSent() throws Exception {
        Activity goods = goodsManage();
        tap(goods.findViewById(R.id.tv_create_goods));
        Activity create = openNext(goods, "CreateTakeOrderGoodsActivity");
        drain(create);
        type(create, R.id.et_goods_name, "回锅肉");
        tap(create.findViewById(R.id.tv_save));
        toast("请上传商品图片");
        tap(create.findViewById(R.id.iv_goods));
        pick(create, photo(create, null));
        Wait.until(() -> {
            tap(create.findViewById(R.id.tv_save)); // until the uploaded photo's address is back
            return "请输入餐品价格".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        // "." passes the empty check but does not read as a number.
        type(create, R.id.et_goods_price, ".");
        Thread.sleep(1100); // a save within 1 s of the last one is dropped as a double tap
        tap(create.findViewById(R.id.tv_save));
        toast("请输入正确的餐品价格");
        tap(create.findViewById(R.id.tv_add_multi_spec));
        forResult(create, specs -> {
            tap(specs.findViewById(R.id.tv_create_category));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            fill(laidOut(specs, R.id.recyclerView).getChildAt(0), R.id.et_orig_price, "22");
            tap(((BaseMVPActivity) specs).getTvRight());
            // A spec with a price but no name is refused. specs.finish() then closes the list
            // without a result, so the create screen stays open.
            toast("规格名称、餐品价格是必填字段，请检查是否填写完整～");
            specs.finish();
        });
        assertFalse(create.isFinishing());
        // No add request reached the backend for any of the refused saves.
        assertFalse(backend.paths().contains("POST goods/v1/business/scan-code/add"));
    }
}
