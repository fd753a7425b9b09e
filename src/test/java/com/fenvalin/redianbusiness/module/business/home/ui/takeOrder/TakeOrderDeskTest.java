/*
 * Drives the scan-to-order orders, revenue and table-code screens end to end under Robolectric,
 * against the fake backend held by the BackendRule. It reuses the view-search and navigation
 * helpers of TakeOrderJobsTest and Screens. Each test starts from the scan-order home through
 * entry or codes, taps real views, and waits with Wait.until for a list, toast or dialog to catch
 * up. It then checks both the screen and the backend's stored records. setUp calls track and
 * tearDown calls release around every test. tearDown also clears the scanner property that scan
 * sets and stops any printer service a print started, so neither carries into the next test.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder;

import static com.fenvalin.redianbusiness.module.business.home.ui.store.Screens.*;
import static com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.TakeOrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.Paper;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Scan-to-order – its orders, revenue and tables with their ordering codes. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderDeskTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        track();
    }

    @After
    public void tearDown() {
        release();
        // scan sets this property to feed a code to CaptureActivity, so clearing it keeps a later
        // test's scanner from reading an old code.
        System.clearProperty(CaptureActivity.PROPERTY);
        // A printer service exists only after a test has printed, so the other tests skip the
        // stop.
        if (PrinterUtils.getService() != null) {
            PrinterUtils.getService().stop();
        }
    }

    /** A customer's order of table B8 (水煮鱼 小份 and four rice), placed at that time. */
    private void ordered(long time) {
        // Appends raw JSON to the backend's scanOrders list. Its two goods lines give "共2件商品", and
        // 38 × 1 + 2 × 4 = 46 matches the payment of 46.00 that the list and the revenue screen
        // show.
        backend.backend.list("scanOrders").add(JsonParser.parseString("{\"orderNo\":\"90003\",\"shopId\":\"30001\",\"tableNo\":\"B8\","
                + "\"payment\":46.00,\"orderCreateTime\":" + time + ",\"goodsList\":[{\"goodsName\":\"水煮鱼\",\"sku\":\"小份\",\"quantity\":1,"
                + "\"price\":38},{\"goodsName\":\"米饭\",\"sku\":\"\",\"quantity\":4,\"price\":2}]}"));
    }

    /** The scan-order home's entry of that id opens that screen. */
    private Activity entry(int id, String screen) {
        // Every call starts a fresh navigation from the shop page, so each screen opened this way
        // comes from its own scan-order home.
        Activity scan = scanHome(backend);
        tap(scan.findViewById(id));
        return openNext(scan, screen);
    }

    /** Today's orders, a day picked on the calendar, all orders; one printed in the copies chosen. */
    @Test
    public void ordersAreListedByDayAndPrinted() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ordered(System.currentTimeMillis());
        // Moves order 90002 to yesterday, so today's default list holds only B8, and picking
        // yesterday on the calendar should bring up its A2 row.
        backend.backend.find("scanOrders", "orderNo", "90002").addProperty("orderCreateTime", yesterday.getTimeInMillis());
        Activity orders = entry(R.id.tv_order, "OrderManageActivity");
        View b8 = Wait.until(() -> row(orders, R.id.rv_order, "B8"));
        assertTrue(all(b8).contains("水煮鱼") && all(b8).contains("共2件商品，合计\n￥46.00\n订单号：90003"));
        // A2's order is no longer today's, so the default day filter must leave it out.
        assertNull(row(orders, R.id.rv_order, "A2"));

        tap(orders.findViewById(R.id.tv_right_1));
        // When today is the 1st, yesterday lies in the previous month, so iv_pre steps the
        // calendar back before its day number can be found.
        if (Calendar.getInstance().get(Calendar.MONTH) != yesterday.get(Calendar.MONTH)) {
            tap(orders.findViewById(R.id.iv_pre));
        }
        View calendar = orders.findViewById(R.id.calendarView);
        // find matches the whole text, so "3" does not hit "13"; the first such view in tree order
        // is tapped.
        tap(find(calendar, String.valueOf(yesterday.get(Calendar.DAY_OF_MONTH))));
        Wait.until(() -> row(orders, R.id.rv_order, "A2") != null && row(orders, R.id.rv_order, "B8") == null);

        // 全部订单 drops the day filter; A1 and B8 appearing together shows orders from different days
        // in one list.
        tap(find(orders.findViewById(R.id.smartlayout), "全部订单"));
        Wait.until(() -> row(orders, R.id.rv_order, "A1") != null && row(orders, R.id.rv_order, "B8") != null);

        // With no printer connected, the print tap only opens a dialog asking to connect one.
        tap(row(orders, R.id.rv_order, "B8").findViewById(R.id.tv_print));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先连接打印机"));
        // After Paper.connect() the same tap opens the copies dialog instead, and paper.text()
        // gathers what is printed.
        Paper paper = Paper.connect();
        tap(row(orders, R.id.rv_order, "B8").findViewById(R.id.tv_print));
        android.app.Dialog copies = ShadowDialog.getLatestDialog();
        // Once these two taps are made, 用户联 and 后厨联 are selected and 前台联 is not, as the printed
        // text checked below shows.
        tap(find(copies.getWindow().getDecorView(), "用户联"));
        tap(find(copies.getWindow().getDecorView(), "后厨联"));
        tap(copies.findViewById(R.id.tv_print));
        Wait.until(() -> paper.text().contains("用户联") && paper.text().contains("后厨联"));
        assertTrue(paper.text().contains("B8") && !paper.text().contains("前台联"));
        // The choice is remembered for the next print.
        tap(row(orders, R.id.rv_order, "A1").findViewById(R.id.tv_print));
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        // The A1 dialog is read without any tap, so cb_chef checked and cb_front_desk unchecked
        // can only come from the remembered B8 choice.
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_chef)).isChecked());
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.cb_front_desk)).isChecked());
    }

    /** Sets the date picker's wheels to the day and confirms, as a finger does. */
    private static void pickDate(int year, int month, int day) {
        // Assumes the date dialog opened by the last tap is the latest dialog shown.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // collect fills up to three visible wheels in view-tree order, which this method takes as
        // year, month and day.
        NumberPicker[] wheels = new NumberPicker[3];
        collect(content, wheels, new int[1]);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            int old = wheels[i].getValue();
            // NumberPicker.setValue does not call the value-change listener, so the shadow's
            // listener is called by hand with the old and new values, as a scroll would.
            wheels[i].setValue(values[i]);
            shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, values[i]);
        }
        tap(find(content, "确定"));
    }

    /**
     * A depth-first walk. n is a one-element array so the count carries across the recursive
     * calls; hidden pickers are skipped, and once out is full later pickers are ignored.
     */
    private static void collect(View v, NumberPicker[] out, int[] n) {
        if (v instanceof NumberPicker && v.isShown() && n[0] < out.length) {
            out[n[0]++] = (NumberPicker) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out, n);
        }
    }

    /** Today's revenue first; an earlier start date widens the range; an end before the start is refused. */
    @Test
    public void revenueOfTheRangeIsShown() {
        ordered(System.currentTimeMillis());
        Activity revenue = entry(R.id.rl_revenue, "RevenueDetailActivity");
        // At first only today's B8 order counts: income 46.00 over one day.
        Wait.until(() -> "扫码点单收入￥46.00".equals(text(revenue, R.id.tv_income)));
        assertTrue(all(row(revenue, R.id.rv_revenue, "B8")).contains("46.00"));
        assertEquals("共1天", text(revenue, R.id.tv_date));

        tap(revenue.findViewById(R.id.tv_start_date));
        pickDate(2023, 11, 14);
        // An earlier start takes in older seeded orders, raising income from 46.00 to 134.00 and
        // adding an A1 row.
        Wait.until(() -> "扫码点单收入￥134.00".equals(text(revenue, R.id.tv_income)));
        assertEquals("2023-11-14", text(revenue, R.id.tv_start_date));
        assertNotNull(row(revenue, R.id.rv_revenue, "桌号：A1"));
        // received lists requests in order. The last request's body is a JSON string parsed a
        // second time, and pageNo 1 shows the new range restarts paging from the first page.
        JsonArray got = backend.backend.received();
        JsonObject body = JsonParser.parseString(got.get(got.size() - 1).getAsJsonObject().get("body").getAsString()).getAsJsonObject();
        assertEquals(1, body.get("pageNo").getAsInt());

        // The end date is read before the bad pick so the refusal can be checked as no change.
        String end = text(revenue, R.id.tv_end_date);
        tap(revenue.findViewById(R.id.tv_end_date));
        // A day before the chosen start is refused with a toast and leaves tv_end_date as it was.
        pickDate(2023, 11, 13);
        toast("结束时间不得早于开始时间");
        assertEquals(end, text(revenue, R.id.tv_end_date));
    }

    private Activity codes() {
        Activity codes = entry(R.id.tv_code, "OrderCodeManageActivity");
        // The list loads after the screen opens, so callers get a screen with A2 already shown.
        Wait.until(() -> row(codes, R.id.rv_code, "A2"));
        return codes;
    }

    private void search(Activity codes, String name) {
        EditText field = codes.findViewById(R.id.edt_search);
        field.setText(name);
        // The search is sent by the keyboard's search action, not by the text change; an empty
        // search restores the full list.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Tables and their plates; search; a bound table's card saved; unbound, then deleted. */
    @Test
    public void tablesAreSearchedShownUnboundAndDeleted() {
        Activity codes = codes();
        // A1 is seeded as bound, so it shows 查看, while A2 is unbound.
        assertTrue(all(row(codes, R.id.rv_code, "A1")).contains("已绑定") && all(row(codes, R.id.rv_code, "A1")).contains("查看"));
        assertTrue(all(row(codes, R.id.rv_code, "A2")).contains("未绑定"));
        search(codes, "A2");
        Wait.until(() -> row(codes, R.id.rv_code, "A1") == null && row(codes, R.id.rv_code, "A2") != null);
        search(codes, "B9");
        // A name with no match shows rl_empty with 暂无结果 instead of rows.
        Wait.until(() -> shown(codes, R.id.rl_empty) && "暂无结果".equals(text(codes, R.id.tv_search_result)));
        search(codes, "");
        Wait.until(() -> row(codes, R.id.rv_code, "A1"));

        tap(row(codes, R.id.rv_code, "A1").findViewById(R.id.tv_check));
        Activity card = openNext(codes, "CodeDetailActivity");
        assertEquals("A1", text(card, R.id.tv_code));
        tap(card.findViewById(R.id.tv_save));
        toast("保存相册成功");

        // On a bound table, tv_delete with confirm unbinds it. The same button on the now unbound
        // table deletes its record, so it takes two rounds.
        tap(row(codes, R.id.rv_code, "A1").findViewById(R.id.tv_delete));
        confirm(R.id.tv_confirm);
        toast("解绑成功");
        Wait.until(() -> all(row(codes, R.id.rv_code, "A1")).contains("未绑定"));
        assertFalse(backend.backend.find("deskCodes", "name", "A1").get("bind").getAsBoolean());
        tap(row(codes, R.id.rv_code, "A1").findViewById(R.id.tv_delete));
        confirm(R.id.tv_confirm);
        Wait.until(() -> row(codes, R.id.rv_code, "A1") == null);
        assertNull(backend.backend.find("deskCodes", "name", "A1"));
    }

    /** 添加桌码 adds one table, 添加桌号 a prefix with a range of numbers. */
    @Test
    public void tablesAreAddedOneOrARange() {
        Activity codes = codes();
        tap(codes.findViewById(R.id.tv_add_zm));
        Activity one = openNext(codes, "AddCodeActivity");
        // The create button stays disabled until a table name is typed.
        assertFalse(one.findViewById(R.id.tv_create_code).isEnabled());
        type(one, R.id.edt_code, "VIP1");
        tap(one.findViewById(R.id.tv_create_code));
        Wait.until(one::isFinishing);
        Wait.until(() -> row(codes, R.id.rv_code, "VIP1"));

        tap(codes.findViewById(R.id.tv_add_zh));
        Activity range = openNext(codes, "AddCodeActivity");
        // Prefix B with numbers 1 to 3 makes B1, B2 and B3, each new one unbound.
        type(range, R.id.edt_prefix, "B");
        type(range, R.id.edt_start_num, "1");
        type(range, R.id.edt_end_num, "3");
        tap(range.findViewById(R.id.tv_create_code));
        Wait.until(range::isFinishing);
        Wait.until(() -> row(codes, R.id.rv_code, "B3"));
        assertNotNull(row(codes, R.id.rv_code, "B1"));
        assertTrue(all(row(codes, R.id.rv_code, "B2")).contains("未绑定"));
    }

    /** A range needs all three fields, its end not before its start, and at most ten numbers; else nothing is sent. */
    @Test
    public void badRangesAreNotSent() {
        Activity codes = codes();
        tap(codes.findViewById(R.id.tv_add_zh));
        Activity range = openNext(codes, "AddCodeActivity");
        // With the prefix still empty, the button stays disabled even though both numbers are
        // filled.
        type(range, R.id.edt_start_num, "5");
        type(range, R.id.edt_end_num, "3");
        assertFalse(range.findViewById(R.id.tv_create_code).isEnabled());
        type(range, R.id.edt_prefix, "B");
        // Start 5 after end 3 is refused with a toast.
        tap(range.findViewById(R.id.tv_create_code));
        toast("编号起不能大于编号止");
        // 5 to 15 is 15 − 5 + 1 = 11 numbers, one more than the ten allowed.
        type(range, R.id.edt_end_num, "15");
        tap(range.findViewById(R.id.tv_create_code));
        toast("桌号只支持每次批量生成10个");
        assertFalse(range.isFinishing());
        assertFalse(backend.paths().contains("POST user/v1/merchant/desk-code/add-desk"));
    }

    /** 关联 on the table, and the camera sees that code. */
    private static void scan(Activity codes, String table, String code) {
        // Earlier starts are drained so forResult picks up the scanner that this tap starts.
        drain(codes);
        System.setProperty(CaptureActivity.PROPERTY, code);
        tap(row(codes, R.id.rv_code, table).findViewById(R.id.tv_check));
        // The consumer does nothing; the scanner is expected to finish by itself with the code
        // from the property.
        forResult(codes, scanner -> { });
    }

    /** 关联 on an unbound table scans a plate; the table is then bound to it and shows its card. */
    @Test
    public void scannedPlateIsBoundToTheTable() {
        Activity codes = codes();
        // The backend refuses code 70001, so A2's record stays unbound.
        scan(codes, "A2", "https://scan.example/order?id=70001");
        toast("该点餐码已绑定其他桌号");
        assertFalse(backend.backend.find("deskCodes", "name", "A2").get("bind").getAsBoolean());
        // Code 70002 is accepted and stored as A2's codeId, and A2 shows as bound.
        scan(codes, "A2", "https://scan.example/order?id=70002");
        toast("绑定成功");
        assertEquals("70002", backend.backend.find("deskCodes", "name", "A2").get("codeId").getAsString());
        Wait.until(() -> all(row(codes, R.id.rv_code, "A2")).contains("已绑定"));
        tap(row(codes, R.id.rv_code, "A2").findViewById(R.id.tv_check));
        assertEquals("A2", text(openNext(codes, "CodeDetailActivity"), R.id.tv_code));
    }
}
