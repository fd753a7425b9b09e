package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.AccountDetailsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinancialReconciliationActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** The shop page, payment code, payment records, customers and finance of the merchant app. */
@RunWith(RobolectricTestRunner.class)
public class ShopFinanceJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        return Wait.until(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    @Test
    public void financeShowsTodayAndTheDays() {
        session();
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(2, 10, 50.0, 2, 2, "SN-B");
        FinancialReconciliationActivity a = Robolectric.buildActivity(FinancialReconciliationActivity.class).setup().get();
        Wait.until(() -> text(a, R.id.tv_income).equals("99.02"));
        assertEquals(LocalDate.now().toString(), text(a, R.id.tv_date));
        View day = row(a, R.id.recyclerview, 1);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(day, R.id.tv_date));
        assertEquals("49.51", text(day, R.id.tv_price));
    }

    @Test
    public void settlementsShowTheirState() {
        session();
        receipt(0, 9, 100.0, 1, 1, "SN-A");
        receipt(5, 10, 50.0, 2, 2, "SN-B");
        AccountDetailsActivity a = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        View today = row(a, R.id.recyclerview, 0);
        assertEquals("待结算", text(today, R.id.tv_status));
        assertEquals("99.02", text(today, R.id.tv_price));
        assertEquals("已结算", text(row(a, R.id.recyclerview, 1), R.id.tv_status));
    }
}
