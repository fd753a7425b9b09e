/*
 * Drives the merchant app's shop tab and the payment and finance screens under Robolectric against
 * BackendRule's fake backend. Tests seed payment-code receipts and orders into backend lists.
 * shop() then logs in through the splash screen and selects the bottom tab tagged tab_home_index,
 * waiting until HomePageFragment has a view and the home request has been sent. Taps chain screens
 * through next(), which builds the activity named by the next started intent. sent() reads the
 * backend's request log to check what the app asked for. Before each test the static RxBus subject
 * is replaced, and after each test the looper is drained and home is destroyed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fenvalin.redianbusiness.support.DatePick.pickDate;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.AccountDetailsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.CustomerListActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinanceAnalyseActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinancialReconciliationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentCodeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentDetailsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentRecordsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.SingleDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.CustomQueryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.DailyDetail;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.bisinuolan.app.frame.rx.RxBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/** The shop page, payment code, payment records, customers and finance of the merchant app. */
@RunWith(RobolectricTestRunner.class)
public class ShopFinanceJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ActivityController<HomeActivity> homeScreen;
    /**
     * Set by shop(); next(home) takes the screens that the shop page's tiles open from here.
     */
    private HomeActivity home;

    /**
     * Home screens of earlier tests (of any class in this sandbox) may still listen on the static
     * event bus; a fresh bus keeps them out of this test.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        // The private "bus" field of the default RxBus instance gets a new serialized
        // PublishSubject, so subscribers of the old subject receive nothing that this test posts.
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), PublishSubject.create().toSerialized());
    }

    /** Lets ButterKnife take clicks again in the next test (it re-enables them on the looper) and closes home. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Tests that build their screen directly, after session(), never call shop(), so the
        // controller can be null.
        if (homeScreen != null) {
            homeScreen.pause().stop().destroy();
        }
    }

    private static long at(int daysAgo, int hour) {
        // Local midnight of the day, daysAgo days back, plus the hour, in the system zone. For
        // example, at(0, 9) is today at 09:00.
        return LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A payment-code receipt of the seed shop, daysAgo days back at that hour; returns its time. */
    private long receipt(int daysAgo, int hour, double amount, int channel, int customerType, String serial) {
        JsonObject r = new JsonObject();
        r.addProperty("shopId", "30001");
        r.addProperty("payNum", amount);
        r.addProperty("payTime", at(daysAgo, hour));
        // Codes as the tests below read them: channel 1 shows 微信支付 and channel 2 shows 支付宝, and
        // customerType 3 shows 其他商户顾客.
        r.addProperty("payChannel", channel);
        r.addProperty("customerType", customerType);
        r.addProperty("serialNum", serial);
        backend.backend.list("receipts").add(r);
        // Gives the same instant as payTime, so tests can compare it with the displayed time.
        return at(daysAgo, hour);
    }

    private JsonObject auth() {
        return backend.backend.find("accounts", "accountId", "10001").getAsJsonObject("auth");
    }

    /** Launcher → login as the seed merchant → home → the shop tab; its page once it asked for the figures. */
    private View shop() {
        homeScreen = Robolectric.buildActivity(HomeActivity.class, Login.from(backend, SplashActivity.class, Login.MERCHANT)).setup();
        home = homeScreen.get();
        TabLayout tabs = home.findViewById(R.id.tab_bottom);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is found by the drawable id in its tag, not by its position.
            if ((int) tabs.getTabAt(i).getTag() == R.drawable.tab_home_index) {
                tabs.getTabAt(i).select();
            }
        }
        return Wait.until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The page is ready only once the home figures request is in the backend's log, so
                // tests that read figures next find the request already sent.
                if (f instanceof HomePageFragment && f.getView() != null && !sent("order/v2/merchant-info/home").isEmpty()) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** Taps a tile of the shop page; the screen it opened. */
    private <T extends Activity> T tap(View page, int id) {
        // Idles first for the one-tap-per-looper-turn rule described on click, then waits on home
        // for the screen the tile started.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(id).performClick();
        return next(home);
    }

    /** For a screen that nothing opens: a login token cached as login does. */
    private void session() {
        // Registers a fixed token and caches it, together with the merchant's invite code, as
        // login would.
        backend.backend.obj("sessions").addProperty("t-area9", "10001");
        BsnlCacheSDK.putTokenBySP("t-area9");
        BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cacheinvite_code", "M10001");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // Waits for the next started intent and builds that class with the intent, so extras reach
        // it. The cast is unchecked, so the caller's target type must match the started class.
        Intent i = Wait.until(() -> shadowOf(from).getNextStartedActivity());
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap; ButterKnife takes one tap per looper turn, so the looper runs first. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        return Wait.until(() -> {
            // Scrolling first makes the RecyclerView create a holder for a position that is off
            // screen. Wait retries until the holder is laid out.
            rv.scrollToPosition(position);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    private static int rows(Activity a, int list) {
        // Counts the adapter's items, not the views laid out, so rows off screen count too.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The query and body of each request of the app to that path. */
    private List<String> sent(String path) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.backend.received()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("path").getAsString().equals(path)) {
                // The query is serialized as JSON that maps each name to an array, which is why
                // assertions look for text such as "startTime":["…"]. The body string is appended
                // straight after it.
                out.add(o.get("query").toString() + o.get("body").getAsString());
            }
        }
        return out;
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A finger pulls the page down and lets go. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp. The finger goes down at y=10, moves from y=40 to y=640
        // in steps of 30 (21 moves), and lifts at y=640.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 640; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 640, 0));
    }

    @Test
    public void dashboardShowsTodaysTakingsAndRefreshes() {
        // Today's takings are 20.0 + 5.5 from receipts plus the 30.0 order, which makes 55.50. The
        // 99.0 receipt is from yesterday and is left out.
        receipt(0, 9, 20.0, 1, 1, "SN-A");
        receipt(0, 10, 5.5, 2, 1, "SN-B");
        receipt(1, 10, 99.0, 2, 1, "SN-C");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "61001");
        order.addProperty("shopId", "30001");
        order.addProperty("payment", 30.0);
        order.addProperty("orderCreateTime", at(0, 11));
        backend.backend.list("orders").add(order);
        View page = shop();
        // Today's takings of all lines, and today's count per line; takeaway is open, so its count shows.
        Wait.until(() -> text(page, R.id.tv_price).equals("55.50"));
        assertEquals("2", text(page, R.id.tv_receipt_num));
        assertEquals("1", text(page, R.id.tv_out_order_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_takeaway_sum).getVisibility());
        assertEquals("0", text(page, R.id.tv_store_order_num));
        // Every service is open: no badge.
        assertEquals(View.GONE, page.findViewById(R.id.tv_code_status).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_reach_store_status).getVisibility());
        // The one-time guide points at the store management header.
        Dialog guide = null;
        // The guide is the last shown dialog that has a tv_know button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guide = d.findViewById(R.id.tv_know) != null ? d : guide;
        }
        guide.findViewById(R.id.tv_know).performClick();
        assertFalse(guide.isShowing());
        assertTrue(BsnlCacheSDK.getBooleanBySP(home, "is_show_guide"));

        // The pull refresh picks up this receipt: 55.50 + 4.5 = 60.00, and today now has 3
        // receipts.
        receipt(0, 12, 4.5, 1, 1, "SN-D");
        // The count is taken before the pull, so the check below sees exactly one extra status
        // request.
        int auths = sent("user/v2/pri/yin-sheng/authStatus").size();
        pull(page.findViewById(R.id.refreshLayout));
        Wait.until(() -> text(page, R.id.tv_price).equals("60.00"));
        assertEquals("3", text(page, R.id.tv_receipt_num));
        // An owner's refresh also asks for the services' state again.
        assertEquals(auths + 1, sent("user/v2/pri/yin-sheng/authStatus").size());
    }

    @Test
    public void dashboardBadgesFollowEachService() {
        // Each auth field drives one badge. Receipts closed with registry status 3 shows 审核中,
        // takeout status 1 shows 待开通, and in-store status 4 shows 被拒绝.
        auth().addProperty("openReceipt", false);
        auth().addProperty("ysRegistryStatus", 3);
        auth().addProperty("inStoreStatus", 4);
        auth().addProperty("takeoutStatus", 1);
        View page = shop();
        assertEquals("审核中", text(page, R.id.tv_code_status));
        assertEquals("待开通", text(page, R.id.tv_take_order_status));
        assertEquals("被拒绝", text(page, R.id.tv_reach_store_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_takeaway).getVisibility());
        Wait.until(() -> text(page, R.id.tv_price).equals("0.00"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_takeaway_sum).getVisibility());
        // Scan-to-order needs the payment code first.
        tapOnly(page, R.id.ll_take_order);
        assertEquals("需要开通扫码点单功能，请进入热店收款码中提交申请", ShadowToast.getTextOfLatestToast());
    }

    private void tapOnly(View page, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(id).performClick();
    }

    @Test
    public void payCodeShowsTheShopsCodeAndSavesIt() throws Exception {
        PaymentCodeActivity code = tap(shop(), R.id.ll_pay_code);
        Wait.until(() -> code.findViewById(R.id.layout_status_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, code.findViewById(R.id.layout_status_apply).getVisibility());
        assertEquals("小明餐馆", text(code, R.id.tv_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the bitmap shown on screen. The PURE_BARCODE hint fits an image that holds
        // only the code. The content must be the backend URL plus pay/ and the shop id.
        String paid = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(backend.backend.url() + "pay/30001", paid);

        click(code, R.id.tv_save);
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
        // Saving must have inserted the image into external MediaStore images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(code.getContentResolver()).getInsertStatements().get(0).getUri());

        click(code, R.id.tv_more);
        Dialog more = ShadowDialog.getLatestDialog();
        RecyclerView menu = more.findViewById(R.id.rv_menu);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling above lets the menu lay out its holders before position 0 is read.
        assertEquals("开启收款到账语音提醒", ((TextView) menu.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    private PaymentRecordsActivity records() {
        // The records screen is reached as a user would get there: shop page, then payment code,
        // then records.
        PaymentCodeActivity code = tap(shop(), R.id.ll_pay_code);
        click(code, R.id.tv_payment_records);
        return next(code);
    }

    @Test
    public void payRecordsGroupByDayAndQueryARange() {
        receipt(0, 9, 20.0, 1, 1, "SN-A");
        receipt(0, 11, 5.5, 2, 1, "SN-B");
        receipt(3, 10, 8.0, 1, 2, "SN-C");
        PaymentRecordsActivity records = records();
        // Newest day first: its header with the day's count and sum, then its receipts, newest first.
        View head = row(records, R.id.recyclerview, 0);
        assertEquals(LocalDate.now() + "   共2笔", text(head, R.id.tv_date));
        assertEquals("25.5", text(head, R.id.tv_total));
        assertEquals("20.00", text(row(records, R.id.recyclerview, 2), R.id.tv_price));
        assertEquals("微信支付", text(row(records, R.id.recyclerview, 2), R.id.tv_type));
        assertEquals(LocalDate.now().minusDays(3) + "   共1笔", text(row(records, R.id.recyclerview, 3), R.id.tv_date));

        click(records, R.id.tv_custom_query);
        CustomQueryActivity query = next(records);
        // A range from 4 to 1 days ago holds only the 8.0 receipt, so the result is its day header
        // plus one row.
        LocalDate from = LocalDate.now().minusDays(4);
        LocalDate to = LocalDate.now().minusDays(1);
        pickDate(query.findViewById(R.id.tv_start_date), from);
        pickDate(query.findViewById(R.id.tv_end_date), to);
        click(query, R.id.tv_confirm);
        assertEquals("8.00", text(row(query, R.id.recyclerview, 1), R.id.tv_price));
        assertEquals(2, rows(query, R.id.recyclerview));
        // The range the merchant picked is what reached the server: whole days, start to end.
        String range = sent("order/v1/merchant-receipt/list/sum").get(1);
        assertTrue(range, range.contains("\"startTime\":[\"" + startOf(from) + "\"]"));
        // The end is the next day's midnight minus one second, so the whole of the end day is
        // included.
        assertTrue(range, range.contains("\"endTime\":[\"" + (startOf(to.plusDays(1)) - 1000) + "\"]"));
    }

    @Test
    public void customQueryNeedsAShortOrderedRange() {
        session();
        // Built with no intent and no login flow; session() supplies the token.
        CustomQueryActivity query = Robolectric.buildActivity(CustomQueryActivity.class).setup().get();
        click(query, R.id.tv_confirm);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // A range from 40 to 8 days ago spans 32 days, which is over 31. Moving the start to 5
        // days ago then puts it after the end.
        pickDate(query.findViewById(R.id.tv_start_date), LocalDate.now().minusDays(40));
        click(query, R.id.tv_confirm);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(query.findViewById(R.id.tv_end_date), LocalDate.now().minusDays(8));
        click(query, R.id.tv_confirm);
        assertEquals("查询时间跨度不超过31天", ShadowToast.getTextOfLatestToast());
        pickDate(query.findViewById(R.id.tv_start_date), LocalDate.now().minusDays(5));
        click(query, R.id.tv_confirm);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Every rejected confirm stops before the request, so the log holds no sum request at all.
        assertTrue(sent("order/v1/merchant-receipt/list/sum").isEmpty());
    }

    @Test
    public void payDetailShowsTheReceiptAndCopiesItsSerial() {
        // Channel 2 and customer type 3 set the pay way and identity shown below, and the serial
        // is what gets copied.
        long time = receipt(0, 9, 20.0, 2, 3, "SN-20261217-1");
        PaymentRecordsActivity records = records();
        row(records, R.id.recyclerview, 1).performClick();
        PaymentDetailsActivity detail = next(records);
        assertEquals("20.00", text(detail, R.id.tv_price));
        assertEquals("支付宝", text(detail, R.id.tv_pay_way));
        assertEquals("其他商户顾客", text(detail, R.id.tv_identity));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), text(detail, R.id.tv_pay_time));
        click(detail, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN-20261217-1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customersOfTheInviteCodeAreListed() {
        CustomerListActivity a = tap(shop(), R.id.tv_customer_list);
        View first = row(a, R.id.recyclerview, 0);
        assertEquals("新增顾客(oC4d5e6f)", text(first, R.id.tv_name));
        // The expected time is the seed customer's fixed epoch time, formatted in the default zone
        // the same way the screen formats it.
        assertEquals("成为顾客时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1699975800000L)), text(first, R.id.tv_date));
        assertEquals("2", text(a, R.id.tv_total_num));
        // The customer request carries the invite code that was cached at login.
        assertTrue(sent("user/v1/merchant-info/customer-msg").get(0).contains("\"inviteCode\":[\"M10001\"]"));
    }

    @Test
    public void financeShowsTodayAndTheDays() {
        // With 0.38% and 0.6% taken off, 100 becomes 100 × 0.9902 = 99.02 and 50 becomes 49.51.
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(2, 10, 50.0, 2, 2, "SN-B");
        FinancialReconciliationActivity a = tap(shop(), R.id.tv_financial_reconciliation);
        // Income is the gross less the UnionPay (0.38%) and platform (0.6%) fees.
        Wait.until(() -> text(a, R.id.tv_income).equals("99.02"));
        assertEquals(LocalDate.now().toString(), text(a, R.id.tv_date));
        View day = row(a, R.id.recyclerview, 1);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(day, R.id.tv_date));
        assertEquals("49.51", text(day, R.id.tv_price));
        // The check date shown is the day after the receipt day.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(day, R.id.tv_check_date));
        day.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(LocalDate.now().minusDays(2).toString(), open.getStringExtra("BSNL_date"));
    }

    @Test
    public void financeDayShowsEachLineAndItsPayments() {
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        FinancialReconciliationActivity finance = tap(shop(), R.id.tv_financial_reconciliation);
        Wait.until(() -> text(finance, R.id.tv_income).equals("99.02"));
        click(finance, R.id.tv_income);
        SingleDetailActivity a = next(finance);
        Wait.until(() -> text(a, R.id.tv_price).equals("99.02"));
        // The detail screen asks for today's date, because it was opened from today's income.
        assertTrue(sent("order/api/finance/day/detail/v2").get(0).contains("\"monthDay\":\"" + LocalDate.now() + "\""));
        // Takeout is open: all four lines.
        assertEquals(4, rows(a, R.id.recyclerview));
        View code = row(a, R.id.recyclerview, 0);
        assertEquals("收款码业务", text(code, R.id.tv_business_type));
        assertEquals("100.00", text(code, R.id.tv_receivable_amount));
        // The charge shown is both fees together: 0.38 + 0.60 = 0.98 on 100.
        assertEquals("0.98", text(code, R.id.tv_plat_service_charge));
        assertEquals("外卖订单", text(row(a, R.id.recyclerview, 1), R.id.tv_business_type));

        code = row(a, R.id.recyclerview, 0);
        code.findViewById(R.id.tv_charge_title).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.tv_call).performClick();
        assertFalse(explain.isShowing());

        code.findViewById(R.id.iv_arrow).performClick();
        CustomQueryActivity payments = next(a);
        // The arrow opens the payment query already set to the detail's day.
        assertEquals(LocalDate.now().toString(), text(payments, R.id.tv_start_date));
        assertEquals("100.00", text(row(payments, R.id.recyclerview, 1), R.id.tv_price));
    }

    @Test
    public void financeDayLeavesOutTakeoutUntilItIsOpen() {
        session();
        receipt(1, 9, 100.0, 1, 1, "SN-A");
        AuthInfo auth = new AuthInfo();
        // Takeout status 1 counts as not open, as the 待开通 badge shows, so the takeout line is left
        // out and 3 lines remain.
        auth.takeoutStatus = 1;
        Intent intent = new Intent(BaseApplication.getContext(), SingleDetailActivity.class)
                .putExtra("BSNL_date", LocalDate.now().minusDays(1).toString()).putExtra("BSNL_auth_info", auth);
        SingleDetailActivity a = Robolectric.buildActivity(SingleDetailActivity.class, intent).setup().get();
        Wait.until(() -> text(a, R.id.tv_price).equals("99.02"));
        assertEquals(3, rows(a, R.id.recyclerview));
        assertEquals("到店订单", text(row(a, R.id.recyclerview, 1), R.id.tv_business_type));
        // A line without a shop type is kept; a day without lines keeps no rows of the day before.
        MerchantDailyDetail day = new MerchantDailyDetail();
        day.detailList = new ArrayList<>(Collections.singletonList(new DailyDetail()));
        // Calls the callback directly. A DailyDetail with no fields set still gives one row, and a
        // following empty list clears the rows left from before.
        a.onMerchantFinanceDayDetail(day);
        assertEquals(1, rows(a, R.id.recyclerview));
        day.detailList = new ArrayList<>();
        a.onMerchantFinanceDayDetail(day);
        assertEquals(0, rows(a, R.id.recyclerview));
    }

    @Test
    public void financeAnalyseRanksTheLinesAndComparesPeriods() {
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        FinancialReconciliationActivity finance = tap(shop(), R.id.tv_financial_reconciliation);
        click(finance, R.id.tv_right_1);
        FinanceAnalyseActivity a = next(finance);
        Wait.until(() -> text(a, R.id.tv_total_income).equals("￥99.02"));
        LocalDate now = LocalDate.now();
        // The month is appended without padding, so month 3 adds "3" rather than "03".
        assertTrue(sent("order/api/finance/incomeStatistics").get(0).contains("\"statisticsDate\":\"" + now.getYear() + now.getMonthValue() + "\""));
        // Takeout is left out of the ranking; each line with its share and count.
        assertEquals(3, rows(a, R.id.rv_ranking_list));
        View first = row(a, R.id.rv_ranking_list, 0);
        // The only receipt gives the payment-code line a 100.0% share and a count of 1. The
        // difference column stays invisible until compare is switched on.
        assertEquals("1、收款码(100.0%,1笔)", text(first, R.id.tv_name));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_last_sum).getVisibility());
        click(a, R.id.switch_compare);
        shadowOf(Looper.getMainLooper()).idle();
        View compared = row(a, R.id.rv_ranking_list, 0);
        // Once compare is on, the first row shows its difference from the earlier period, here
        // +￥99.02.
        assertEquals("+￥99.02", text(compared, R.id.tv_last_sum));
        assertEquals(View.VISIBLE, compared.findViewById(R.id.tv_last_sum).getVisibility());

        // 年度 from the period menu asks for the year.
        click(a, R.id.tv_month);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 of the period menu is 年度. Choosing it sends a second request with period 2
        // and only the year as the date.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("年度", text(a, R.id.tv_month));
        Wait.until(() -> sent("order/api/finance/incomeStatistics").size() == 2);
        assertTrue(sent("order/api/finance/incomeStatistics").get(1).contains("\"period\":2,\"statisticsDate\":\"" + now.getYear() + "\""));
    }

    @Test
    public void settlementsShowTheirState() {
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(5, 10, 50.0, 2, 2, "SN-B");
        FinancialReconciliationActivity finance = tap(shop(), R.id.tv_financial_reconciliation);
        click(finance, R.id.tv_settle_details);
        AccountDetailsActivity a = next(finance);
        View today = row(a, R.id.recyclerview, 0);
        // The first page is requested. Today's row is still 待结算 and shows the estimated income;
        // the row for 5 days ago is 已结算 and shows its sub-date.
        assertTrue(sent("order/api/finance/getfinancestatisticsrec").get(0).contains("\"pageNum\":1"));
        assertEquals("待结算", text(today, R.id.tv_status));
        assertEquals("预估收入￥", text(today, R.id.tv_money));
        assertEquals("99.02", text(today, R.id.tv_price));
        View old = row(a, R.id.recyclerview, 1);
        assertEquals("已结算", text(old, R.id.tv_status));
        assertEquals(View.VISIBLE, old.findViewById(R.id.tv_sub_date).getVisibility());
    }
}
