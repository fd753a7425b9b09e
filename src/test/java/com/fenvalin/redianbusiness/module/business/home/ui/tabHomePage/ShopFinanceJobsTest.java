package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.AccountDetailsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.CustomerListActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinanceAnalyseActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinancialReconciliationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentDetailsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentRecordsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.SingleDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.CustomQueryActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The shop page, payment code, payment records, customers and finance of the merchant app. */
@RunWith(RobolectricTestRunner.class)
public class ShopFinanceJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets ButterKnife take clicks again in the next test (it re-enables them on the looper). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A receipt of the seed shop, daysAgo days back at that hour; returns its time. */
    private long receipt(int daysAgo, int hour, double amount, int channel, int customerType, String serial) {
        long time = LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject r = new JsonObject();
        r.addProperty("shopId", "30001");
        r.addProperty("payNum", amount);
        r.addProperty("payTime", time);
        r.addProperty("payChannel", channel);
        r.addProperty("customerType", customerType);
        r.addProperty("serialNum", serial);
        backend.backend.list("receipts").add(r);
        return time;
    }

    private void session() {
        backend.backend.obj("sessions").addProperty("t-area9", "10001");
        BsnlCacheSDK.putTokenBySP("t-area9");
        BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cacheinvite_code", "M10001");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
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
            rv.scrollToPosition(position);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    /** Turns the picker's wheels to the day as a finger would and confirms. */
    private static void pick(Activity a, int field, LocalDate day) {
        click(a, field);
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels, texts);
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        try {
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            for (int i = 0; i < wheels.size(); i++) {
                turn.invoke(wheels.get(i), values[i], true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
    }

    private static void collect(View v, List<NumberPicker> wheels, List<TextView> texts) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof TextView) {
            texts.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, texts);
            }
        }
    }

    /** The query strings of the app's requests to that path. */
    private List<String> queries(String path) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.backend.received()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("path").getAsString().equals(path)) {
                out.add(o.get("query").toString() + o.get("body").getAsString());
            }
        }
        return out;
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void payRecordsGroupByDayAndQueryARange() {
        session();
        receipt(0, 9, 20.0, 1, 1, "SN-A");
        receipt(0, 11, 5.5, 2, 1, "SN-B");
        receipt(3, 10, 8.0, 1, 2, "SN-C");
        PaymentRecordsActivity records = Robolectric.buildActivity(PaymentRecordsActivity.class).setup().get();
        // Newest day first: its header with the day's count and sum, then its receipts, newest first.
        View head = row(records, R.id.recyclerview, 0);
        assertEquals(LocalDate.now() + "   共2笔", text(head, R.id.tv_date));
        assertEquals("25.5", text(head, R.id.tv_total));
        assertEquals("20.00", text(row(records, R.id.recyclerview, 2), R.id.tv_price));
        assertEquals("微信支付", text(row(records, R.id.recyclerview, 2), R.id.tv_type));
        assertEquals(LocalDate.now().minusDays(3) + "   共1笔", text(row(records, R.id.recyclerview, 3), R.id.tv_date));

        click(records, R.id.tv_custom_query);
        CustomQueryActivity query = next(records);
        LocalDate from = LocalDate.now().minusDays(4);
        LocalDate to = LocalDate.now().minusDays(1);
        pick(query, R.id.tv_start_date, from);
        pick(query, R.id.tv_end_date, to);
        click(query, R.id.tv_confirm);
        assertEquals("8.00", text(row(query, R.id.recyclerview, 1), R.id.tv_price));
        assertEquals(1, ((RecyclerView) query.findViewById(R.id.recyclerview)).getAdapter().getItemCount() - 1);
        // The range the merchant picked is what reached the server: whole days, start to end.
        String sent = queries("order/v1/merchant-receipt/list/sum").get(1);
        assertTrue(sent, sent.contains("\"startTime\":[\"" + startOf(from) + "\"]"));
        assertTrue(sent, sent.contains("\"endTime\":[\"" + (startOf(to.plusDays(1)) - 1000) + "\"]"));
    }

    @Test
    public void customQueryNeedsAShortOrderedRange() {
        session();
        CustomQueryActivity query = Robolectric.buildActivity(CustomQueryActivity.class).setup().get();
        click(query, R.id.tv_confirm);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(query, R.id.tv_start_date, LocalDate.now().minusDays(40));
        click(query, R.id.tv_confirm);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pick(query, R.id.tv_end_date, LocalDate.now().minusDays(8));
        click(query, R.id.tv_confirm);
        assertEquals("查询时间跨度不超过31天", ShadowToast.getTextOfLatestToast());
        pick(query, R.id.tv_start_date, LocalDate.now().minusDays(5));
        click(query, R.id.tv_confirm);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(queries("order/v1/merchant-receipt/list/sum").isEmpty());
    }

    @Test
    public void payDetailShowsTheReceiptAndCopiesItsSerial() {
        session();
        long time = receipt(0, 9, 20.0, 2, 3, "SN-20261217-1");
        PaymentRecordsActivity records = Robolectric.buildActivity(PaymentRecordsActivity.class).setup().get();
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
        session();
        CustomerListActivity a = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        View first = row(a, R.id.recyclerview, 0);
        assertEquals("新增顾客(oC4d5e6f)", text(first, R.id.tv_name));
        assertEquals("成为顾客时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1699975800000L)), text(first, R.id.tv_date));
        assertEquals("2", text(a, R.id.tv_total_num));
        assertTrue(queries("user/v1/merchant-info/customer-msg").get(0).contains("M10001"));
    }

    @Test
    public void financeShowsTodayAndTheDays() {
        session();
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(2, 10, 50.0, 2, 2, "SN-B");
        FinancialReconciliationActivity a = Robolectric.buildActivity(FinancialReconciliationActivity.class).setup().get();
        // Income is the gross less the UnionPay (0.38%) and platform (0.6%) fees.
        Wait.until(() -> text(a, R.id.tv_income).equals("99.02"));
        assertEquals(LocalDate.now().toString(), text(a, R.id.tv_date));
        View day = row(a, R.id.recyclerview, 1);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(day, R.id.tv_date));
        assertEquals("49.51", text(day, R.id.tv_price));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(day, R.id.tv_check_date));
        day.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(LocalDate.now().minusDays(2).toString(), open.getStringExtra("BSNL_date"));
    }

    @Test
    public void financeDayShowsEachLineAndItsPayments() {
        session();
        receipt(1, 9, 100.0, 1, 1, "SN-A");
        String day = LocalDate.now().minusDays(1).toString();
        AuthInfo auth = new AuthInfo();
        auth.takeoutStatus = 1;
        Intent intent = new Intent(BaseApplication.getContext(), SingleDetailActivity.class)
                .putExtra("BSNL_date", day).putExtra("BSNL_auth_info", auth);
        SingleDetailActivity a = Robolectric.buildActivity(SingleDetailActivity.class, intent).setup().get();
        Wait.until(() -> text(a, R.id.tv_price).equals("99.02"));
        assertTrue(queries("order/api/finance/day/detail/v2").get(0).contains("\"monthDay\":\"" + day + "\""));
        // Takeout is not open, so its line is left out: payment code, in-store, scan-order.
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View code = row(a, R.id.recyclerview, 0);
        assertEquals("收款码业务", text(code, R.id.tv_business_type));
        assertEquals("100.00", text(code, R.id.tv_receivable_amount));
        assertEquals("0.98", text(code, R.id.tv_plat_service_charge));
        assertEquals("到店订单", text(row(a, R.id.recyclerview, 1), R.id.tv_business_type));

        code.findViewById(R.id.tv_charge_title).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        explain.findViewById(R.id.tv_call).performClick();
        assertFalse(explain.isShowing());

        code.findViewById(R.id.iv_arrow).performClick();
        CustomQueryActivity payments = next(a);
        assertEquals(day, text(payments, R.id.tv_start_date));
        assertEquals("100.00", text(row(payments, R.id.recyclerview, 1), R.id.tv_price));
    }

    @Test
    public void financeAnalyseRanksTheLinesAndComparesPeriods() {
        session();
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        FinancialReconciliationActivity finance = Robolectric.buildActivity(FinancialReconciliationActivity.class).setup().get();
        click(finance, R.id.tv_right_1);
        FinanceAnalyseActivity a = next(finance);
        Wait.until(() -> text(a, R.id.tv_total_income).equals("￥99.02"));
        LocalDate now = LocalDate.now();
        assertTrue(queries("order/api/finance/incomeStatistics").get(0).contains("\"statisticsDate\":\"" + now.getYear() + now.getMonthValue() + "\""));
        // Takeout is left out of the ranking; each line with its share and count.
        RecyclerView ranking = a.findViewById(R.id.rv_ranking_list);
        assertEquals(3, ranking.getAdapter().getItemCount());
        View first = row(a, R.id.rv_ranking_list, 0);
        assertEquals("1、收款码(100.0%,1笔)", text(first, R.id.tv_name));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_last_sum).getVisibility());
        click(a, R.id.switch_compare);
        shadowOf(Looper.getMainLooper()).idle();
        View compared = row(a, R.id.rv_ranking_list, 0);
        assertEquals("+￥99.02", text(compared, R.id.tv_last_sum));
        assertEquals(View.VISIBLE, compared.findViewById(R.id.tv_last_sum).getVisibility());

        // 年度 from the period menu asks for the year.
        click(a, R.id.tv_month);
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.rv_menu);
        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("年度", text(a, R.id.tv_month));
        Wait.until(() -> queries("order/api/finance/incomeStatistics").size() == 2);
        assertTrue(queries("order/api/finance/incomeStatistics").get(1).contains("\"period\":2,\"statisticsDate\":\"" + now.getYear() + "\""));
    }

    @Test
    public void settlementsShowTheirState() {
        session();
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(5, 10, 50.0, 2, 2, "SN-B");
        AccountDetailsActivity a = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        View today = row(a, R.id.recyclerview, 0);
        assertEquals("待结算", text(today, R.id.tv_status));
        assertEquals("预估收入￥", text(today, R.id.tv_money));
        assertEquals("99.02", text(today, R.id.tv_price));
        View old = row(a, R.id.recyclerview, 1);
        assertEquals("已结算", text(old, R.id.tv_status));
        assertEquals(View.VISIBLE, old.findViewById(R.id.tv_sub_date).getVisibility());
    }
}
