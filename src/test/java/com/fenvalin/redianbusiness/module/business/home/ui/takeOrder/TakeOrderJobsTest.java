package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder;

import static com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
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

/** Issue 12: scan-to-order – its home, dishes and their editing. */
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
        home.findViewById(R.id.ll_take_order).performClick();
        return openNext(home, "TakeOrderHomeActivity");
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 5000);
        return rv;
    }

    /** The shown row of the list whose text holds that text, or null. */
    static View row(Activity a, int list, String text) {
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
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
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
        Wait.until(() -> true);
    }

    /** The confirm button of the popup or dialog showing now. */
    static void confirm(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(id));
    }

    private JsonObject dish(String name) {
        for (com.google.gson.JsonElement e : backend.backend.list("scanGoods")) {
            if (name.equals(e.getAsJsonObject().get("goodsName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** B-SCAN-HOME: the tile opens the scan-order home with its entries; a clerk sees only what was granted. */
    @Test
    public void scanHomeOpensItsEntries() {
        Activity scan = scanHome(backend);
        assertEquals("扫码点餐", text(scan, R.id.tv_title));
        String noWechat = scan.getString(R.string.please_install_first_wxchat);
        Wait.until(() -> {
            scan.findViewById(R.id.tv_right_1).performClick();
            return noWechat.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertTrue(backend.paths().contains("GET user/v2/merchant-store-info/info"));
        int[] entries = {R.id.tv_goods, R.id.tv_order, R.id.tv_code, R.id.rl_revenue, R.id.rl_store_decorate};
        String[] screens = {"GoodsManageActivity", "OrderManageActivity", "OrderCodeManageActivity", "RevenueDetailActivity", "ShopFitmentActivity"};
        for (int i = 0; i < entries.length; i++) {
            tap(scan.findViewById(entries[i]));
            assertEquals(screens[i], name(next(scan)));
        }

        SalesclerkAuthorityMenu menu = new Gson().fromJson("{\"menuNodeList\":[{\"id\":\"3\",\"enable\":1,\"children\":["
                + "{\"id\":\"4\",\"enable\":1},{\"id\":\"5\",\"enable\":0},{\"id\":\"6\",\"enable\":0},{\"id\":\"7\",\"enable\":0}]}]}",
                SalesclerkAuthorityMenu.class);
        Activity clerk = open(new Intent(scan, scan.getClass()).putExtra("menu_info", menu));
        assertTrue(shown(clerk, R.id.tv_goods) && shown(clerk, R.id.ll_store_manager));
        assertFalse(shown(clerk, R.id.tv_order) || shown(clerk, R.id.tv_code) || shown(clerk, R.id.rl_marketing_center));
    }

    /** Without the payment code's scan ordering opened, the tile only explains how to open it. */
    @Test
    public void scanOrderingNeedsTheReceiptOpened() {
        auth(backend).addProperty("openReceipt", false);
        Activity home = shopPage(backend);
        home.findViewById(R.id.ll_take_order).performClick();
        toast("需要开通扫码点单功能，请进入热店收款码中提交申请");
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            assertTrue(i.getComponent() == null);
        }
    }

    private Activity goodsManage() {
        Activity scan = scanHome(backend);
        tap(scan.findViewById(R.id.tv_goods));
        Activity goods = openNext(scan, "GoodsManageActivity");
        Wait.until(() -> "热菜(2)".equals(text(goods, R.id.tv_goods_category)));
        return goods;
    }

    /** B-SCAN-GOODS: categories and dishes; shelf off, refill a sold-out dish, another category, drag sort. */
    @Test
    public void dishesAreShelvedRefilledAndSorted() {
        Activity goods = goodsManage();
        assertTrue(all(laidOut(goods, R.id.rv_category)).startsWith("热菜\n主食\n"));
        View kungPao = row(goods, R.id.rv_goods, "宫保鸡丁");
        assertEquals("宫保鸡丁\n¥ 28\n编辑\n下架\n", all(kungPao));
        tap(kungPao.findViewById(R.id.tv_off));
        Wait.until(() -> dish("宫保鸡丁").get("upShelf").getAsInt() == 0);
        Wait.until(() -> all(row(goods, R.id.rv_goods, "宫保鸡丁")).contains("已下架\n宫保鸡丁\n¥ 28\n编辑\n上架"));
        View fish = row(goods, R.id.rv_goods, "水煮鱼");
        assertTrue(all(fish).startsWith("售罄\n水煮鱼\n¥ 38\n编辑\n置满"));
        tap(fish.findViewById(R.id.tv_off));
        Wait.until(() -> dish("水煮鱼").get("isSellOut").getAsInt() == 0);
        Wait.until(() -> all(row(goods, R.id.rv_goods, "水煮鱼")).contains("下架"));

        tap(laidOut(goods, R.id.rv_category).getChildAt(1));
        Wait.until(() -> "主食(1)".equals(text(goods, R.id.tv_goods_category)));
        assertTrue(all(row(goods, R.id.rv_goods, "米饭")).contains("已下架"));
        tap(laidOut(goods, R.id.rv_category).getChildAt(0));
        Wait.until(() -> "热菜(2)".equals(text(goods, R.id.tv_goods_category)));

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
}
