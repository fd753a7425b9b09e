/*
 * Exercises the order tab of the merchant's home against the BackendRule's records. Takeaway
 * orders are filtered by the picked day and by status pages, and in-store orders are listed with
 * their verifications and income dialogs. Before opening any screen, each test moves the relevant
 * records onto today or yesterday using noon(). It then reaches pages through Desk.tab and
 * Desk.page, and waits on Desk.row until the asynchronous lists arrive. The last test opens the
 * two order activities straight from an intent carrying a day and tab, as other screens do.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.click;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.dialog;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.order;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.page;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.row;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order tab: takeaway orders by day and state, and in-store orders with their verifications. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    /**
     * Milliseconds in a day, as a long so multiples don't overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Rule
    public final BackendRule b = new BackendRule();

    @After
    public void close() {
        Desk.close();
    }

    /** Noon of today, or of days before it. */
    private static long noon(int daysBack) {
        // Today's midnight plus twelve hours, minus whole days. For example, noon(1) is today zero
        // + 12 h − 24 h, yesterday at noon.
        return DataUtil.getTodayZero() + 12 * 3600 * 1000L - daysBack * DAY;
    }

    /**
     * Tab views of a SmartTabLayout inside that fragment. A click on one switches its pager.
     */
    private static View tabOf(Fragment screen, int index) {
        return ((SmartTabLayout) screen.getView().findViewById(R.id.smartlayout)).getTabAt(index);
    }

    private static String shown(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void takeawayOrdersOfAPickedDayByState() {
        // Two orders are moved onto today and one onto yesterday, so the day filter has something
        // to split.
        order(b, "60003").addProperty("orderCreateTime", noon(0));
        order(b, "60006").addProperty("orderCreateTime", noon(0) + 60000);
        order(b, "60005").addProperty("orderCreateTime", noon(1));
        // Bottom tab 1 is the order tab. Its first page has status 0, which Desk.page also matches
        // when the fragment has no arguments.
        OrderManageFragment tab = Desk.tab(b, 1, OrderManageFragment.class);
        OrderFragment takeaway = page(tab, OrderFragment.class, 0);
        View all = page(takeaway, CommonOrderFragment.class, 0).getView();
        Wait.until(() -> row(all, R.id.recyclerview, "孙先生"));
        b.settle(); // a late answer rebinds the rows: take the row once all have landed
        View sun = row(all, R.id.recyclerview, "孙先生");
        // Today's second order is listed with its delivered state, and yesterday's order is not
        // shown.
        assertTrue(text(row(all, R.id.recyclerview, "冯女士")).contains("已送达"));
        assertNull(row(all, R.id.recyclerview, "吴先生"));

        // The goods, the buyer's note and the income breakdown of an order.
        click(sun.findViewById(R.id.tv_show_all_goods));
        // The goods block appears only after tv_show_all_goods is tapped, so its text is read
        // after the click.
        String goods = text(sun.findViewById(R.id.ll_all_goods));
        assertTrue(goods, goods.contains("红烧牛肉面\n规格:大份") && goods.contains("x1") && goods.contains("¥11.0"));
        assertEquals("备注：不要辣", ((TextView) sun.findViewById(R.id.tv_remark)).getText().toString());
        // The income dialog shows paid, shipping and predicted amounts. 34.0 − 4.0 = 30.0, not
        // 27.3, so the predicted figure takes more off than shipping.
        click(sun.findViewById(R.id.tv_order_income));
        Dialog income = dialog();
        assertEquals("¥34.0", shown(income, R.id.tv_customer_pay));
        assertEquals("-¥4.0", shown(income, R.id.tv_shipping_fee));
        assertEquals("¥27.3", shown(income, R.id.tv_predict_income));
        // Closing the dialog keeps Desk.dialog() from returning it in later steps.
        click(income.findViewById(R.id.tv_sure));

        click(tabOf(takeaway, 2));
        // Tab 2 holds the page for status 7. It lists the delivered order but not today's pending
        // one.
        View done = page(takeaway, CommonOrderFragment.class, 7).getView();
        Wait.until(() -> row(done, R.id.recyclerview, "冯女士"));
        assertNull(row(done, R.id.recyclerview, "孙先生"));

        // Yesterday shows only yesterday's order, with its rider's track.
        click(tabOf(takeaway, 0));
        // Lets late list answers land first, so they can't overwrite the list the day pick asks
        // for.
        b.settle();
        Desk.pickDay(tab.getView(), noon(1));
        // Picking a day closes the calendar overlay, and the header shows that day in getDateBy7's
        // form.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.view_calendarLayout).getVisibility());
        assertEquals(DataUtil.getDateBy7(noon(1)), ((TextView) tab.getView().findViewById(R.id.tvSelectData)).getText().toString());
        // The all-orders page now refills with yesterday's order alone.
        View wu = Wait.until(() -> row(all, R.id.recyclerview, "吴先生"));
        assertNull(row(all, R.id.recyclerview, "孙先生"));
        // The rider track sits under the detail toggle and shows only once it is opened.
        click(wu.findViewById(R.id.tv_show_detail));
        assertTrue(text(wu.findViewById(R.id.ll_track)).contains("骑手已取货"));
    }

    @Test
    public void selfDeliveredOrderIsMarkedArrived() {
        order(b, "60004").addProperty("orderCreateTime", noon(0));
        OrderManageFragment tab = Desk.tab(b, 1, OrderManageFragment.class);
        OrderFragment takeaway = page(tab, OrderFragment.class, 0);
        // Takeaway tab 1 holds the status-6 page, where the merchant's own deliveries wait to be
        // marked.
        click(tabOf(takeaway, 1));
        View going = page(takeaway, CommonOrderFragment.class, 6).getView();
        View zhou = Wait.until(() -> row(going, R.id.recyclerview, "周女士"));
        assertTrue(text(zhou).contains("商家配送"));
        click(zhou.findViewById(R.id.tv_has_send));
        AlertDialog ask = (AlertDialog) dialog();
        // Marking needs the confirmation's positive button. The backend record then reads status 6
        // and the row shows 已送达 on the same page.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until(() -> order(b, "60004").get("orderStatus").getAsInt() == 6);
        Wait.until(() -> text(row(going, R.id.recyclerview, "周女士")).contains("已送达"));
    }

    @Test
    public void inStoreOrdersAndTheDaysVerifications() {
        // The first in-store order and its first coupon are put on today, with the verification
        // one hour after the sale, so both land on today's lists.
        JsonObject sold = b.backend.list("storeOrders").get(0).getAsJsonObject();
        sold.addProperty("orderCreateTime", noon(0));
        sold.getAsJsonArray("couponInfoList").get(0).getAsJsonObject().addProperty("verifyTime", noon(0) + 3600000);
        OrderManageFragment tab = Desk.tab(b, 1, OrderManageFragment.class);
        // Order-tab page 1 is the in-store pager, and its first page lists sold orders.
        click(tabOf(tab, 1));
        StoreOrderFragment store = page(tab, StoreOrderFragment.class, 0);
        View order = Wait.until(() -> row(store.getView(), R.id.rv_store_order, "双人套餐"));
        String shown = text(order);
        assertTrue(shown, shown.contains("13700000010") && shown.contains("￥88.00") && shown.contains("512345678901")
                && shown.contains("订单号：80001"));

        // In-store tab 1 lists the day's verifications. The row and its detail dialog both show
        // the predicted income after the charge and other deductions.
        click(tabOf(store, 1));
        View verified = Wait.until(() -> row(store.getView(), R.id.rv_store_order, "已核销"));
        assertTrue(text(verified).contains("￥83.83") && text(verified).contains("由店员 小李 收款"));
        click(verified.findViewById(R.id.iv_detail));
        Dialog income = dialog();
        assertEquals("¥88.00", shown(income, R.id.tv_customer_pay));
        assertEquals("-¥0.53", shown(income, R.id.tv_charge));
        assertEquals("¥83.83", shown(income, R.id.tv_predict_income));

        // Another day has none.
        b.settle();
        // Picking yesterday empties the verifications list, and the wait ends once no verified row
        // is left.
        Desk.pickDay(store.getView(), noon(1));
        Wait.until(() -> row(store.getView(), R.id.rv_store_order, "已核销") == null);
    }

    @Test
    public void dayAndTabComeFromTheIntent() {
        // The finance pages open the in-store orders of a day, on its verifications tab.
        String day = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(1700007200000L);
        // Sets up the logged-in merchant without opening the home screen, so the activity below is
        // the only one built.
        Login.from(b, SplashActivity.class, Login.MERCHANT);
        // BSNL_date carries the day as yyyy-M-d, and tab_position 1 opens on the verifications
        // tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class)
                .putExtra("BSNL_date", day).putExtra("tab_position", 1);
        Activity screen = Robolectric.buildActivity(StoreOrderActivity.class, open).setup().get();
        // getRootView lets Desk.row search the whole screen, because the activity is not a
        // fragment.
        View verified = Wait.until(() -> row(screen.findViewById(R.id.rv_store_order).getRootView(), R.id.rv_store_order, "512345678901"));
        assertTrue(text(verified).contains("已核销"));
        assertEquals(DataUtil.getDateBy7(1700007200000L), ((TextView) screen.findViewById(R.id.tvSelectData)).getText().toString());
        // The header's back arrow finishes the activity.
        click(screen.findViewById(R.id.tv_left));
        assertTrue(screen.isFinishing());

        // ... and the takeaway orders of a day.
        String orderDay = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(1700000600000L);
        OrderActivity takeaway = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("BSNL_date", orderDay)).setup().get();
        // OrderActivity hosts the same order fragment under R.id.fragment_order, so the day passed
        // in reaches its all-orders page and header.
        Fragment copy = takeaway.getSupportFragmentManager().findFragmentById(R.id.fragment_order);
        View all = page(copy, CommonOrderFragment.class, 0).getView();
        Wait.until(() -> row(all, R.id.recyclerview, "钱女士"));
        assertEquals(DataUtil.getDateBy7(1700000600000L), ((TextView) copy.getView().findViewById(R.id.tvSelectData)).getText().toString());
    }
}
