/*
 * Drives the clerk-management screens of the My tab in Robolectric against the fake server that
 * BackendRule provides, and checks both what the screens show and what the server stored. Tests
 * reach a screen through MyTab helpers, either by tapping an entry on the My tab or by logging in
 * and opening the activity directly. Because server replies are asynchronous, every expectation
 * that depends on one is polled with Wait.until. clerk() reads the stored account by mobile,
 * seedClerk() creates a known clerk through the same Retrofit call the add dialog makes, and
 * enabled() reads that clerk's permission flags.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SalesclerkManageActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.StoreOrderActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The owner's clerks, from 我的 → 店员管理. */
@RunWith(RobolectricTestRunner.class)
public class ClerkJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // Runs after every test, pass or fail, so screens opened by one test do not leak into the
        // next.
        MyTab.closeAll();
    }

    private JsonObject clerk(String mobile) {
        // Looks the account up by its "mobile" field in the server's "accounts" collection; the
        // delete test expects null here once the clerk is removed.
        return backend.backend.find("accounts", "mobile", mobile);
    }

    /** Fills the add dialog and taps 确定; the dialog. */
    private static Dialog add(Activity page, String name, String phone) {
        // Each call goes through the real add button, so every validation rule in the dialog
        // applies.
        MyTab.click(page, R.id.tv_add_salesclerk);
        // The dialog is found by the view it contains rather than by a reference from the page.
        Dialog d = MyTab.dialogWith(R.id.edt_name);
        ((EditText) d.findViewById(R.id.edt_name)).setText(name);
        ((EditText) d.findViewById(R.id.edt_phone)).setText(phone);
        // The dialog is returned so callers can check that it stays open after a refused entry.
        MyTab.click(d.findViewById(R.id.tv_sure));
        return d;
    }

    @Test
    public void ownerAddsClerkAndSeesHimListed() {
        Activity page = MyTab.entry(MyTab.myTab(backend), R.id.tv_manage);
        // Before any add, the count reads zero and the empty view is shown.
        Wait.until(() -> "我的店员（0）".equals(MyTab.text(page, R.id.tv_num)));
        Wait.until(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        // The name is padded with spaces; the row below must show it without them.
        add(page, " 小李 ", "13800000099");
        Wait.until(() -> "我的店员（1）".equals(MyTab.text(page, R.id.tv_num)));
        View row = MyTab.item(page.findViewById(R.id.recyclerView), 0);
        assertEquals("小李", MyTab.text(row, R.id.tv_name));
        assertEquals("13800000099", MyTab.text(row, R.id.tv_phone));
        // The stored account is checked as well as the row, so a list that only looked right would
        // still fail.
        assertEquals(2, clerk("13800000099").get("userIdentity").getAsInt());
        assertEquals("10001", clerk("13800000099").get("ownerId").getAsString());
    }

    // The clerk rules: empty fields stay in the dialog; a registered number is refused by the server.
    @Test
    public void addClerkRules() {
        MyTab.login(backend);
        Activity page = MyTab.open(SalesclerkManageActivity.class);
        // A name of only a space is refused like an empty one, and the dialog stays open for
        // correction.
        Dialog d = add(page, " ", "13800000099");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        add(page, "小李", "");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        // This number already belongs to an account on the server; the refusal arrives as a toast
        // from the reply, so it is polled.
        add(page, "小李", "13800000002");
        Wait.until(() -> "该手机号已注册，不能添加为店员".equals(ShadowToast.getTextOfLatestToast()));
        // The existing account must not have been given an ownerId by the refused add.
        assertFalse(clerk("13800000002").has("ownerId"));
    }

    /** The clerk "小李" added by the owner's own call, as the add dialog sends it. */
    private void seedClerk() {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", "13800000099");
        body.put("name", "小李");
        // blockingFirst makes the call synchronous, so the clerk exists on the server before the
        // test goes on.
        RetrofitUtils.getRetrofitService().addSalesclerk(RequestBodyUtils.getMapRequestBody(body)).blockingFirst();
    }

    private int enabled(String id) {
        // Searches two levels, each top-level node and then its children, and returns the first
        // node whose id matches.
        for (JsonElement e : clerk("13800000099").getAsJsonArray("menuNodeList")) {
            JsonObject parent = e.getAsJsonObject();
            if (id.equals(parent.get("id").getAsString())) {
                return parent.get("enable").getAsInt();
            }
            for (JsonElement c : parent.getAsJsonArray("children")) {
                if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                    return c.getAsJsonObject().get("enable").getAsInt();
                }
            }
        }
        // An id found at neither level fails the test instead of returning a default flag.
        throw new AssertionError(id);
    }

    // The home tabs for a clerk: only the tabs and shop-page blocks the owner granted, and no 店员管理.
    @Test
    public void clerkSeesOnlyWhatTheOwnerGranted() {
        MyTab.login(backend);
        seedClerk();
        // Drops the owner's saved token before signing in as the clerk below.
        BsnlCacheSDK.removeTokenBySP();
        // The owner turned off 到店订单 (11) and 财务对账 (13 and its 14).
        List<String> off = Arrays.asList("11", "13", "14");
        // Edits the clerk's stored flags directly: each node at both levels gets enable 1, except
        // ids in off, which get 0; for example, 13 and its child 14 both become 0.
        for (JsonElement e : clerk("13800000099").getAsJsonArray("menuNodeList")) {
            // The list holds the parent followed by its children, so one loop sets both levels.
            List<JsonElement> nodes = new ArrayList<>(Collections.singletonList(e));
            e.getAsJsonObject().getAsJsonArray("children").forEach(nodes::add);
            for (JsonElement node : nodes) {
                node.getAsJsonObject().addProperty("enable", off.contains(node.getAsJsonObject().get("id").getAsString()) ? 0 : 1);
            }
        }
        View my = MyTab.myTab(backend, "13800000099");
        TabLayout tabs = MyTab.home.findViewById(R.id.tab_bottom);
        // With 到店订单 turned off, the clerk's bottom bar has two tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals(View.GONE, my.findViewById(R.id.tv_manage).getVisibility());
        tabs.getTabAt(0).select();
        // The finance block is first waited for until it exists, and only then until it is hidden;
        // the pay-code and store blocks stay visible.
        View shop = Wait.until(() -> MyTab.home.findViewById(R.id.rl_finance));
        Wait.until(() -> shop.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, MyTab.home.findViewById(R.id.ll_pay_code).getVisibility());
        assertEquals(View.VISIBLE, MyTab.home.findViewById(R.id.ll_store).getVisibility());
    }

    @Test
    public void ownerSwitchesClerkPermissionsAndDeletesHim() {
        View my = MyTab.myTab(backend);
        seedClerk();
        Activity list = MyTab.entry(my, R.id.tv_manage);
        MyTab.click(MyTab.item(list.findViewById(R.id.recyclerView), 0), R.id.tv_set);
        // The permission screen is the activity started from the list page by the row's set
        // button.
        Activity set = MyTab.next(list);
        Wait.until(() -> "小李".equals(MyTab.text(set, R.id.tv_name)));
        Switch all = set.findViewById(R.id.switch_select_all);
        // A freshly seeded clerk has every permission on, so select-all starts checked.
        assertTrue(all.isChecked());
        RecyclerView groups = set.findViewById(R.id.recyclerView);

        // A group's switch turns it and its children off.
        View pay = MyTab.item(groups, 0);
        assertEquals("收款码", MyTab.text(pay, R.id.tv_title));
        // Switching the group off writes both levels to the server: child 2 and then parent 1 must
        // read 0, and select-all unchecks.
        MyTab.click(pay, R.id.switch_thumb);
        Wait.until(() -> enabled("2") == 0);
        assertEquals(0, enabled("1"));
        assertFalse(all.isChecked());

        // Turning off the last child of 到店业务 turns the group off too.
        RecyclerView store = MyTab.item(groups, 2).findViewById(R.id.recyclerView);
        MyTab.click(MyTab.item(store, 0), R.id.switch_tb);
        Wait.until(() -> enabled("9") == 0);
        // With one of the two children off, the parent stays on; only after the second child is
        // off does the parent read 0 and its switch uncheck.
        assertEquals(1, enabled("8"));
        MyTab.click(MyTab.item(store, 1), R.id.switch_tb);
        Wait.until(() -> enabled("8") == 0);
        assertFalse(((Switch) MyTab.item(groups, 2).findViewById(R.id.switch_thumb)).isChecked());

        MyTab.click(all);
        // Each flag is 0 or 1 here, so a sum of 5 means all five nodes are back on.
        Wait.until(() -> enabled("1") + enabled("2") + enabled("8") + enabled("9") + enabled("11") == 5);

        // Deleting asks for confirmation; once confirmed, the page finishes, the account is gone
        // and the list's count returns to zero.
        MyTab.click(set, R.id.tv_right_1);
        MyTab.click(MyTab.dialogWith(R.id.confirm_bt).findViewById(R.id.confirm_bt));
        Wait.until(set::isFinishing);
        assertNull(clerk("13800000099"));
        Wait.until(() -> "我的店员（0）".equals(MyTab.text(list, R.id.tv_num)));
    }

    /** The day cell of the calendar that shows the number. */
    private static View day(ViewGroup calendar, String number) {
        // Depth-first over the calendar's views; disabled cells showing the same number are
        // skipped, and null means no enabled cell matched.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View v = calendar.getChildAt(i);
            if (v instanceof ViewGroup && day((ViewGroup) v, number) != null) {
                return day((ViewGroup) v, number);
            }
            if (v instanceof TextView && v.isEnabled() && number.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void logOfAPickedDayListsVerifiedCouponsAndOpensTheirOrders() {
        Activity list = MyTab.entry(MyTab.myTab(backend), R.id.tv_manage);
        Activity log = MyTab.entry(list, R.id.tv_log);
        Wait.until(() -> backend.paths().contains("POST order/v1/merchant/order/getClerkOperationLogPage"));
        backend.settle(); // today's log lands before another day is asked for

        // The seed's coupon of order 80001 was verified by 小李 on that day.
        java.util.Calendar verified = java.util.Calendar.getInstance();
        // The fixed instant is split into year, month and day in the default time zone, the same
        // one the calendar uses.
        verified.setTimeInMillis(1700007200000L);
        // Calendar.MONTH counts from 0, hence the +1 used in the header and the date extra.
        int year = verified.get(java.util.Calendar.YEAR), month = verified.get(java.util.Calendar.MONTH) + 1;
        int dayOfMonth = verified.get(java.util.Calendar.DAY_OF_MONTH);
        MyTab.click(log, R.id.tv_date);
        assertEquals(View.VISIBLE, log.findViewById(R.id.view_calendarLayout).getVisibility());
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Months are counted as year*12 plus the 0-based month, with one tap on iv_pre per month
        // back; if now is month index 2 of year Y and the target is month 11 of Y-1, m runs from
        // Y*12+2 down to Y*12-1, which is 4 taps.
        for (int m = now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH); m > year * 12 + month - 1; m--) {
            MyTab.click(log, R.id.iv_pre);
        }
        MyTab.click(day(log.findViewById(R.id.calendarView), String.valueOf(dayOfMonth)));
        // The header has no zero padding, and neither does the date extra checked below.
        assertEquals(month + "月" + dayOfMonth + "日", MyTab.text(log, R.id.tv_month_day));
        View row = MyTab.item(log.findViewById(R.id.recyclerView), 0);
        assertEquals("小李", MyTab.text(row, R.id.tv_name));
        assertEquals("1个券码", MyTab.text(row, R.id.tv_coupon_num));

        MyTab.click(row, R.id.tv_coupon_num);
        Intent orders = shadowOf(log).getNextStartedActivity();
        assertEquals(StoreOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen receives the picked day and opens on its tab 1.
        assertEquals(year + "-" + month + "-" + dayOfMonth, orders.getStringExtra("BSNL_date"));
        assertEquals(1, orders.getIntExtra("tab_position", 0));
    }
}
