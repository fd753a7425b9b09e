/*
 * Runs the workbench tab of the merchant's home against the BackendRule's records. It covers tab
 * counts, new-order accept and meal-out with printing, the warning banners, delivery exceptions,
 * refunds, protected calls, the rider map, reprints and urges. Each test opens the workbench with
 * Desk.tab and stores it in work, which the private helpers read. It then opens a page and waits
 * on its list, taps a row's control, and checks both the screen and the backend record the tap
 * changed. Paper stands for the connected printer, and teardown turns it off and closes the home
 * screen, so nothing carries into the next test.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.click;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.dialog;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.order;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.page;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.row;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.Paper;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The workbench tab of the merchant's home: counts, new orders, delivery exceptions, urges and
 * refunds, with the calls, map and receipts their rows offer.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Rule
    public final BackendRule b = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of every test, before tab, show, key or started use it.
     */
    private WorkSpaceFragment work;

    @Before
    public void grant() {
        // Granted before each test, so tapping call, map and storage actions reaches startActivity
        // instead of stopping at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void noPrinter() {
        // The printer goes first, then the home screen.
        Paper.off();
        Desk.close();
    }

    private String tab(int index) {
        SmartTabLayout tabs = work.getView().findViewById(R.id.smartlayout);
        // The label with its count in brackets, for example 新订单(2), or the bare name when nothing
        // waits.
        return ((TextView) tabs.getTabAt(index).findViewById(R.id.custom_text)).getText().toString();
    }

    /** Opens a tab of the workbench and returns its page once its list has come. */
    private View show(int index, Class<? extends Fragment> type, int status, String rowText) {
        // Taps the tab, finds its page by class and status, then waits until a row with that text
        // is laid out.
        SmartTabLayout tabs = work.getView().findViewById(R.id.smartlayout);
        click(tabs.getTabAt(index));
        View page = page(work, type, status).getView();
        // The new-order page names its list recyclerView, while the other pages use recyclerview.
        int list = type == NewOrderFragment.class ? R.id.recyclerView : R.id.recyclerview;
        Wait.until(() -> row(page, list, rowText));
        return page;
    }

    private View rowOf(View page, String text) {
        return row(page, R.id.recyclerview, text);
    }

    private static TextView message(Dialog d) {
        // AlertDialog puts its message in android.R.id.message.
        return d.findViewById(android.R.id.message);
    }

    /** A key pressed on the home screen, as the system hands it on. */
    private void key(int code) {
        // Calls the activity's onKeyDown directly, because no window dispatches keys in these
        // tests.
        work.getActivity().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private Intent started() {
        // Each call takes the next started intent off the shadow's queue, so calls must follow the
        // order of the taps.
        return shadowOf(work.getActivity()).getNextStartedActivity();
    }

    @Test
    public void eachListCountsOnItsTab() {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        // Waits for the refund tab to show its count before reading the other three labels.
        Wait.until(() -> tab(3).equals("退单(1)"));
        assertEquals("新订单(2)", tab(0));
        assertEquals("配送异常(1)", tab(1));
        assertEquals("催单(1)", tab(2));
        // Waiting orders mark the home's workbench tab.
        TextView homeTab = ((HomeActivity) work.getActivity()).tab_bottom.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_text);
        // Index 1 of the compound drawables is the top one, and the shadow tells which resource it
        // was made from.
        assertEquals(R.drawable.tab_home_work_unread_on, shadowOf(homeTab.getCompoundDrawables()[1].getCurrent()).getCreatedFromResId());
        // A customer pays a new order; pulling the new-order list shows it and counts it.
        JsonObject paid = JsonParser.parseString("{\"orderNo\":\"60010\",\"shopId\":\"30001\",\"orderStatus\":2,"
                + "\"payment\":9.5,\"customerName\":\"陈先生\",\"orderCreateTime\":" + System.currentTimeMillis() + "}").getAsJsonObject();
        // A status-2 order for the shop, added to the backend after the lists loaded, so only a
        // refresh can bring it in.
        b.backend.list("orders").add(paid);
        View news = page(work, NewOrderFragment.class, 0).getView();
        Desk.pull(news.findViewById(R.id.refreshLayout));
        Wait.until(() -> tab(0).equals("新订单(3)"));
        // Returns the status line only after the new row appears: 1 to confirm plus the new one
        // makes 2, with 1 still waiting for meal-out.
        assertEquals("2单待确认,1单待出餐", Wait.until(() -> row(news, R.id.recyclerView, "陈先生") == null ? null
                : ((TextView) news.findViewById(R.id.tv_order_status)).getText().toString()));
    }

    @Test
    public void acceptPrintsTheReceiptThenMealOutLeavesTheList() throws Exception {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View news = page(work, NewOrderFragment.class, 0).getView();
        View row = Wait.until(() -> row(news, R.id.recyclerView, "孙先生"));
        assertEquals("营业中", ((TextView) news.findViewById(R.id.tv_work_status)).getText().toString());
        assertEquals("1单待确认,1单待出餐", ((TextView) news.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("确认接单", ((TextView) row.findViewById(R.id.tv_confirm)).getText().toString());

        // No printer: accepting is refused and the merchant is sent to the printer manager.
        click(row.findViewById(R.id.tv_confirm));
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("请先连接打印机", message(ask).getText().toString());
        // The dialog's positive button leads to the printer manager, and no confirm request
        // reaches the backend.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(PrinterManagerActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(b.paths().contains("POST order/v1/merchant/order/confirmOrder"));

        Paper printer = Paper.connect();
        click(row.findViewById(R.id.tv_confirm));
        // With a printer, accepting moves order 60003 to status 3 and prints its receipt.
        Wait.until(() -> order(b, "60003").get("orderStatus").getAsInt() == 3);
        Wait.until(() -> "0单待确认,2单待出餐".equals(((TextView) news.findViewById(R.id.tv_order_status)).getText().toString()));
        String receipt = printer.await("小明餐馆");
        assertTrue(receipt, receipt.contains("**0001 热店外卖 **") && receipt.contains("解放路12号") && receipt.contains("小明餐馆"));
        // The count stays 2: before accepting, 1 to confirm + 1 to serve; after, 0 + 2.
        Wait.until(() -> tab(0).equals("新订单(2)"));

        View accepted = row(news, R.id.recyclerView, "孙先生");
        assertEquals("确认出餐", ((TextView) accepted.findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals("0001", ((TextView) accepted.findViewById(R.id.tv_no)).getText().toString());
        // Meal-out sets status 4 and drops the row, so the count becomes 0 + 1 = 1.
        click(accepted.findViewById(R.id.tv_confirm));
        Wait.until(() -> row(news, R.id.recyclerView, "孙先生") == null);
        assertEquals(4, order(b, "60003").get("orderStatus").getAsInt());
        Wait.until(() -> tab(0).equals("新订单(1)"));
        assertEquals("0单待确认,1单待出餐", ((TextView) news.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void bannersWarnAndLeadToTheSettings() {
        // Notifications off, the volume at 1 and no printer make the push, printer and volume
        // banners all show.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View news = page(work, NewOrderFragment.class, 0).getView();
        for (int id : new int[]{R.id.tv_push, R.id.tv_bluetooth, R.id.tv_volume}) {
            assertEquals(View.VISIBLE, news.findViewById(id).getVisibility());
        }
        // The home checks the volume half a second after each key press.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        // The check runs 500 ms after the key, so the looper is advanced by that much before the
        // banner is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, news.findViewById(R.id.tv_volume).getVisibility());
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_volume).getVisibility());
        // Each setting link starts an intent: the system notification page for this package, the
        // printer manager, then the notification settings screen.
        click(news.findViewById(R.id.tv_push_setting));
        Intent system = started();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra("android.provider.extra.APP_PACKAGE"));
        click(news.findViewById(R.id.tv_bluetooth_setting));
        assertEquals(PrinterManagerActivity.class.getName(), started().getComponent().getClassName());
        click(news.findViewById(R.id.tv_volume_setting));
        assertEquals(NotifyAndTipSettingActivity.class.getName(), started().getComponent().getClassName());

        // Ignored banners stay away; the push banner goes once notifications are on.
        click(news.findViewById(R.id.tv_volume_ignore));
        click(news.findViewById(R.id.tv_bluetooth_ignore));
        // The volume ignore is kept in preferences under this key.
        assertTrue(BsnlCacheSDK.getBooleanBySP(app, "tag_cacheis_hide_volume_setting"));
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // Pause and resume make the home recheck its banners. The push banner goes because
        // notifications are now on, and the ignored ones stay hidden.
        Desk.host.pause().resume();
        for (int id : new int[]{R.id.tv_push, R.id.tv_bluetooth, R.id.tv_volume}) {
            assertEquals(View.GONE, news.findViewById(id).getVisibility());
        }
    }

    @Test
    public void deliveryExceptionGetsANewRider() {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        // Workbench tab 1 holds the status-2 page of delivery exceptions.
        View page = show(1, CommonOrderFragment.class, 2, "吴先生");
        View row = rowOf(page, "吴先生");
        assertTrue(text(row).contains("重新分配骑手"));
        click(row.findViewById(R.id.iv_call_driver));
        // The call starts after a delay, so the test waits for the started intent and checks its
        // tel: data.
        assertEquals("tel:13600000008", Wait.until(() -> shadowOf(work.getActivity()).getNextStartedActivity()).getDataString());

        click(row.findViewById(R.id.tv_change_driver_to_dispatch));
        // After the confirmation, the backend clears exceptionType, the row shows 待分配 without the
        // reassign offer, and the tab label loses its count.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until(() -> order(b, "60005").get("exceptionType").getAsInt() == 0);
        View refreshed = Wait.until(() -> text(rowOf(page, "吴先生")).contains("待分配") ? rowOf(page, "吴先生") : null);
        assertFalse(text(refreshed).contains("重新分配骑手"));
        Wait.until(() -> tab(1).equals("配送异常"));
    }

    @Test
    public void deliveryExceptionTurnsToSelfDeliveryWithAReason() {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View page = show(1, CommonOrderFragment.class, 2, "吴先生");
        click(rowOf(page, "吴先生").findViewById(R.id.tv_change_store_to_dispatch));
        Dialog reasons = dialog();
        // The dialog takes a reason icon, then submits and closes itself.
        click(reasons.findViewById(R.id.iv_speed_low));
        click(reasons.findViewById(R.id.tv_sumit));
        assertFalse(reasons.isShowing());
        View refreshed = Wait.until(() -> text(rowOf(page, "吴先生")).contains("商家配送") ? rowOf(page, "吴先生") : null);
        assertFalse(text(refreshed).contains("重新分配骑手"));
        // The backend record reads consignMode 3, exceptionType 0 and cancel reason "2".
        assertEquals("3|0|2", order(b, "60005").get("consignMode") + "|" + order(b, "60005").get("exceptionType")
                + "|" + order(b, "60005").get("cancelReason").getAsString());
        Wait.until(() -> tab(1).equals("配送异常"));
    }

    @Test
    public void refundIsRefusedWithAReasonOrAgreed() {
        // Order 60002 is given a pending refund request before the workbench loads, so the
        // status-5 refund page lists it next to the row refused below, which is order 60006.
        JsonObject asked = order(b, "60002");
        asked.addProperty("refundNo", "R60002");
        asked.addProperty("afterSalesStatusNow", 1);
        asked.addProperty("afterSalesStatusDesc", "用户申请退款");
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View page = show(3, CommonOrderFragment.class, 5, "冯女士");
        View row = rowOf(page, "冯女士");
        assertTrue(text(row).contains("用户申请退款\n") && text(row).contains("面条洒了"));

        click(row.findViewById(R.id.tv_refund_title));
        // (the loading dialog shows while the detail is asked for)
        Dialog detail = Wait.until(() -> dialog() != null && dialog().findViewById(R.id.tv_real_refund) != null ? dialog() : null);
        assertEquals("用户申请退款1件商品", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥18.0", ((TextView) detail.findViewById(R.id.tv_real_refund)).getText().toString());
        click(detail.findViewById(R.id.tv_sure));

        click(row.findViewById(R.id.tv_refuse_refund));
        Dialog refuse = dialog();
        click(refuse.findViewById(R.id.iv_user));
        // Submitting with a side chosen but no text is refused with a toast, and the dialog stays
        // open.
        click(refuse.findViewById(R.id.tv_sumit));
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        assertTrue(refuse.isShowing());
        ((EditText) refuse.findViewById(R.id.et_user_reason)).setText("顾客已签收");
        click(refuse.findViewById(R.id.tv_sumit));
        // Once filled in, the refusal stores the side and the reason on order 60006.
        Wait.until(() -> order(b, "60006").has("refuseReason"));
        assertEquals("用户原因", order(b, "60006").get("refuseCauseSide").getAsString());
        assertEquals("顾客已签收", order(b, "60006").get("refuseReason").getAsString());

        // Agreeing sets order 60002 to status 14 and stores no refusal reason on it.
        click(rowOf(page, "钱女士").findViewById(R.id.tv_agree_refund));
        Wait.until(() -> order(b, "60002").get("orderStatus").getAsInt() == 14);
        assertFalse(order(b, "60002").has("refuseReason"));
    }

    @Test
    public void customerIsCalledThroughAProtectedNumber() {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View row = rowOf(show(3, CommonOrderFragment.class, 5, "冯女士"), "冯女士");
        click(row.findViewById(R.id.iv_call_customer));
        click(dialog().findViewById(R.id.tv_call));
        Intent call = Wait.until(() -> shadowOf(work.getActivity()).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String virtual = call.getData().getSchemeSpecificPart();
        // The dialed number is a virtual one that the backend maps to order 60006, not the
        // customer's own number.
        assertEquals("60006", b.backend.obj("virtualMobiles").get(virtual).getAsString());
        assertFalse(virtual.equals("13700000009"));
    }

    @Test
    public void mapShowsTheRiderAndRefreshesIt() {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View row = rowOf(show(1, CommonOrderFragment.class, 2, "吴先生"), "吴先生");
        click(row.findViewById(R.id.iv_location_of_customer));
        Intent open = started();
        UserLocationActivity map = Robolectric.buildActivity(UserLocationActivity.class, open).setup().get();
        assertEquals("用户位置：长江路9号", ((TextView) map.findViewById(R.id.tv_user_location)).getText().toString());
        // The distance from the rider to the customer appears on the map once the rider's position
        // has loaded.
        Wait.until(() -> text(map.findViewById(R.id.mapView)).contains("距离您731米"));

        JsonObject rider = order(b, "60005");
        rider.addProperty("riderLat", "31.2490");
        rider.addProperty("riderLng", "121.4890");
        // New rider coordinates in the backend are fetched again on refresh, bringing the distance
        // down to 146 m.
        click(map.findViewById(R.id.tv_refresh));
        Wait.until(() -> text(map.findViewById(R.id.mapView)).contains("距离您146米"));
    }

    @Test
    public void shopDeliveredOrderNeedsNoRider() {
        // A reminder time puts this order on the urge page.
        order(b, "60004").addProperty("reminderTime", System.currentTimeMillis());
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View row = rowOf(show(2, UrgeOrderFragment.class, 0, "周女士"), "周女士");
        click(row.findViewById(R.id.iv_location_of_customer));
        UserLocationActivity map = Robolectric.buildActivity(UserLocationActivity.class, started()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户位置：中山路3号", ((TextView) map.findViewById(R.id.tv_user_location)).getText().toString());
        // For a shop-delivered order the map asks for no rider detail, so that request never
        // appears in the backend's paths.
        assertFalse(b.paths().contains("GET order/v1/user/dada/getOrderDetail"));
    }

    @Test
    public void receiptIsReprintedThreeTimes() throws Exception {
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View row = rowOf(show(1, CommonOrderFragment.class, 2, "吴先生"), "吴先生");
        click(row.findViewById(R.id.tv_print));
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("请先连接打印机", message(ask).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(PrinterManagerActivity.class.getName(), started().getComponent().getClassName());

        Paper printer = Paper.connect();
        click(row.findViewById(R.id.tv_print));
        // split with limit -1 keeps trailing empty parts, so occurrences are length − 1. The wait
        // ends at more than 3 parts, that is, three copies.
        String printed = Wait.until(() -> printer.text().split("长江路9号", -1).length > 3 ? printer.text() : null);
        assertEquals(3, printed.split("长江路9号", -1).length - 1);
        assertTrue(printed.contains("**0002 热店外卖 **"));
    }

    @Test
    public void urgeIsAnsweredAndListedForADay() {
        // A reminder a minute ago puts the order on the urge page.
        order(b, "60004").addProperty("reminderTime", System.currentTimeMillis() - 60000);
        work = Desk.tab(b, 0, WorkSpaceFragment.class);
        View page = show(2, UrgeOrderFragment.class, 0, "周女士");
        View row = rowOf(page, "周女士");
        assertTrue(text(row).contains("催单2次"));
        click(row.findViewById(R.id.tv_deal));
        Dialog menu = dialog();
        // Desk.row is given the menu list itself, because findViewById on a view returns that view
        // when its own id matches.
        click(row(menu.findViewById(R.id.rv_menu), R.id.rv_menu, "商品已送出"));
        Wait.until(() -> rowOf(page, "周女士") == null);
        // The chosen answer is kept as SEND, the row leaves the urge page, and the tab loses its
        // count.
        assertEquals("SEND", order(b, "60004").get("shopDisposeReason").getAsString());
        Wait.until(() -> tab(2).equals("催单"));

        click(page.findViewById(R.id.tv_24_hours));
        // The past-24-hours screen is built from the started intent and lists the answered urge as
        // handled.
        Activity last = Robolectric.buildActivity(Last24HoursUrgeOrderActivity.class, started()).setup().get();
        View handled = Wait.until(() -> row(last.getWindow().getDecorView(), R.id.recyclerview, "周女士"));
        TextView deal = handled.findViewById(R.id.tv_deal);
        assertEquals("已处理", deal.getText().toString());
        // A handled urge can't be answered again, and an order with no urge is not listed.
        assertFalse(deal.isEnabled());
        assertNull(row(last.getWindow().getDecorView(), R.id.recyclerview, "吴先生"));
    }
}
