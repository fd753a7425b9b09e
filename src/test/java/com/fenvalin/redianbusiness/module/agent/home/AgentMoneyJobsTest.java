/*
 * Exercises the agent's money screens end to end under Robolectric: withdrawing, withdrawal
 * records, the balance ledger, the My tab, profit shares, rebates, bills, real-name submission and
 * the about page. Each test first adds rows to the backend's lists through Money's profit and
 * rebate helpers, because the screens fetch their data when they open. Only then does it log in
 * and walk to a screen. It taps views and waits on the asynchronous results, then checks three
 * things: the texts shown, the request bodies the app sent (via body), and the account state the
 * backend keeps (via account). The backend rule and the activity cleanup after each test keep the
 * tests independent of one another.
 */
package com.fenvalin.redianbusiness.module.agent.home;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.account;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.body;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.fragment;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.open;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.started;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.toast;
import static com.fenvalin.redianbusiness.module.agent.home.Money.QIAN;
import static com.fenvalin.redianbusiness.support.DatePick.pickDate;
import static com.fenvalin.redianbusiness.module.agent.home.Money.profit;
import static com.fenvalin.redianbusiness.module.agent.home.Money.rebate;
import static com.fenvalin.redianbusiness.module.agent.home.Money.row;
import static com.fenvalin.redianbusiness.module.agent.home.Money.rows;
import static com.fenvalin.redianbusiness.module.agent.home.Money.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.AgentFlow;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.AboutUsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.IssueBillsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ProfitDetailActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.RebatePageActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.RebateSubsidiaryActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.MyFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDepositActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDetailActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawRecordActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeMemberFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;

/** The agent's money: withdrawals, their records and the balance ledger, the My tab, profit shares, rebates and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class AgentMoneyJobsTest {

    /**
     * JUnit builds a fresh test instance for every test method, so each test gets its own
     * BackendRule and its own seeded backend state; changes such as a raised freeze or a removed
     * real-name record do not carry over.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void close() {
        // Closes every activity the flow opened, so the next test starts from the launcher without
        // leftover screens.
        AgentFlow.closeAll();
    }

    /** The members tab of the verified agent, after login from the launcher. */
    private View members() {
        // QIAN is the seed's agent with the verified bank card, so the withdrawal screen can fill
        // in a card.
        HomeActivity home = (HomeActivity) login(backend, QIAN);
        // Tab index 1 is the members tab in this bottom bar.
        home.tab_bottom.getTabAt(1).select();
        View members = fragment(home, HomeMemberFragment.class).getView();
        // The balance arrives asynchronously; waiting for 1500.00 ensures later reads and taps see
        // loaded data rather than placeholders.
        Wait.until(() -> "1500.00".equals(text(members, R.id.tv_withdraw_num)));
        return members;
    }

    /** The withdrawal screen as the members tab opens it once his real-name record arrived. */
    private WithdrawDepositActivity withdrawScreen() {
        // Only a started intent whose component class is the withdrawal screen is accepted; other
        // intents started while data loads are ignored and the tap is repeated.
        WithdrawDepositActivity w = open(Money.tapUntil(members().findViewById(R.id.tv_withdraw),
                i -> WithdrawDepositActivity.class.getName().equals(i.getComponent().getClassName())));
        // The free and frozen amounts arrive after the screen opens; the amount rules in the tests
        // below compare against them.
        Wait.until(() -> text(w, R.id.tv_withdraw_price).contains("冻结"));
        return w;
    }

    @Test
    public void withdraw_requestsAnAmountOfTheFreeBalanceToTheVerifiedCard() {
        // The withdrawal screen is reached through the members tab, so its balance and card come
        // from the same loaded account.
        WithdrawDepositActivity w = withdrawScreen();
        assertEquals("招商银行", text(w, R.id.tv_bank_name));
        assertEquals("6225 8800 1234 5678 ", text(w, R.id.tv_bank_num));
        Wait.until(() -> "可提现金额1500元，冻结200元，".equals(text(w, R.id.tv_withdraw_price)));

        // 全部提现 fills in what is not frozen; the amount keeps two decimals.
        EditText amount = w.findViewById(R.id.edt_withdraw_price);
        tap(w.findViewById(R.id.tv_all_withdraw));
        // The free balance is the 1500 balance minus the 200 frozen, which gives 1300.
        assertEquals("1300", amount.getText().toString());
        amount.setText("150.456");
        // The field truncates rather than rounds: 150.456 becomes 150.45, not 150.46.
        assertEquals("150.45", amount.getText().toString());
        tap(w.findViewById(R.id.tv_operate));
        toast("提现成功，请等待财务审核");
        // A successful request moves on to the record list.
        assertEquals(WithdrawRecordActivity.class.getName(), next(w).getComponent().getClassName());

        // The request carries the truncated amount, not the typed one.
        assertEquals("150.45", body(backend, "user/v1/proxy-integral/withdraw").get("money").getAsString());
        // The server deducts the request from the balance: 1500 − 150.45 = 1349.55.
        assertEquals("1349.55", account(backend, "20005").get("withdrawable").getAsString());
        // The seed's two withdrawals hold indexes 0 and 1 (the record screen lists two), so the
        // new one is appended at index 2.
        JsonObject made = backend.backend.list("withdrawals").get(2).getAsJsonObject();
        assertEquals("150.45 0.90 1 6225880012345678", made.get("amount").getAsString() + " " + made.get("fee").getAsString()
                + " " + made.get("status").getAsString() + " " + made.get("bankNo").getAsString());
    }

    // The amount rules
    @Test
    public void withdraw_amountMustBeAtLeast100AndWithinTheFreeBalance() {
        WithdrawDepositActivity w = withdrawScreen();
        EditText amount = w.findViewById(R.id.edt_withdraw_price);
        // An empty amount is refused with the same minimum message as a small one.
        tap(w.findViewById(R.id.tv_operate));
        toast("单次提现金额最小为100");
        // This is one cent above the 1300 free balance.
        amount.setText("1300.01");
        tap(w.findViewById(R.id.tv_operate));
        toast("不能超过可提现金额～");
        // This is one cent below the 100 minimum.
        amount.setText("99.99");
        tap(w.findViewById(R.id.tv_operate));
        toast("单次提现金额最小为100");
        // None of the three refusals reached the server.
        assertNull(body(backend, "user/v1/proxy-integral/withdraw"));

        // The superior froze more since the screen loaded: the server refuses and nothing is taken.
        account(backend, "20005").addProperty("freeze", 1450);
        amount.setText("100");
        tap(w.findViewById(R.id.tv_operate));
        toast("可提现金额不足");
        // No record screen is started after a refused request.
        assertNull(started(w));
        // The balance stays at 1500, so nothing was taken.
        assertEquals("1500", account(backend, "20005").get("withdrawable").getAsString());
    }

    @Test
    public void withdrawRecord_listsRequestsWithTheReasonOfAFailureAndTheFee() {
        WithdrawDepositActivity w = withdrawScreen();
        tap(w.findViewById(R.id.tv_withdraw_record));
        WithdrawRecordActivity records = open(next(w));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // The two seeded withdrawals of this account are listed, the failed one first.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("审核失败 | 发放成功", rows(list, R.id.tv_check_status));
        assertEquals("200 | 300", rows(list, R.id.tv_withdraw_price));

        // Tapping the status of a failed row shows the failure reason in a dialog.
        tap(row(list, 0).findViewById(R.id.tv_check_status));
        assertEquals("银行卡信息有误", text(dialogView(R.id.common_dialog_content_tv).getRootView(), R.id.common_dialog_content_tv));
        // The dialog is closed before the next tap, so the following dialogView lookups find the
        // fee dialog rather than this one.
        tap(dialogView(R.id.confirm_bt));
        tap(row(list, 0).findViewById(R.id.tv_withdraw_price));
        // The two amounts add up to the row's 200: 198.8 + 1.2 = 200.
        assertEquals("到账金额：￥198.8", text(dialogView(R.id.tv_estimate_sum).getRootView(), R.id.tv_estimate_sum));
        assertEquals("手续费扣减：￥1.2", text(dialogView(R.id.tv_service_charge).getRootView(), R.id.tv_service_charge));
    }

    @Test
    public void withdrawDetail_listsTheBalanceChangesOfTheChosenDays() {
        View members = members();
        // The ledger entry sits on the members tab, so next reads the intent started from that
        // tab's activity.
        tap(members.findViewById(R.id.ll_detail));
        WithdrawDetailActivity detail = open(next((Activity) members.getContext()));
        assertEquals("可提现金额：1500.00", text(detail, R.id.tv_total_sum));
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // Without a chosen range the ledger shows all four balance changes, newest first.
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("提现失败退回 | 提现 | 提现 | 返利到账", rows(list, R.id.tv_type));
        assertEquals("+￥200 | -￥200 | -￥300 | +￥1800", rows(list, R.id.tv_sum));

        // Both dates are picked through the copy views; the plain date views then show the chosen
        // values.
        pickDate(detail.findViewById(R.id.tv_start_date_copy), LocalDate.of(2024, 5, 1));
        pickDate(detail.findViewById(R.id.tv_end_date_copy), LocalDate.of(2024, 5, 31));
        assertEquals("2024-05-01 2024-05-31", text(detail, R.id.tv_start_date) + " " + text(detail, R.id.tv_end_date));
        // The May range narrows the list to two of the four changes, and the list reloads for it.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("余额：￥1500 | 余额：￥1300", rows(list, R.id.tv_balance));

        // An end before the start is refused and the list stays.
        pickDate(detail.findViewById(R.id.tv_end_date), LocalDate.of(2024, 4, 30));
        toast("结束时间不得早于开始时间");
        // The refused end date is not applied, so the field keeps 31 May.
        assertEquals("2024-05-31", text(detail, R.id.tv_end_date));
    }

    /** The agent's My tab, after login from the launcher. */
    private View myTab() {
        // Login.AGENT is a different agent from QIAN, with its own account, superior and rebates.
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        // Tab index 2 is the My tab.
        home.tab_bottom.getTabAt(2).select();
        return fragment(home, MyFragment.class).getView();
    }

    /** Taps an entry of the My tab and opens the screen it starts. */
    private <T extends Activity> T enter(View my, int id) {
        // The tap starts the next screen; next reads that intent and open launches it, typed as
        // the caller expects.
        tap(my.findViewById(id));
        return open(next((Activity) my.getContext()));
    }

    /**
     * Gives local midnight on the first day of the current month in epoch milliseconds. Seeds at
     * monthStart() − 1 therefore fall on the last millisecond of the previous month.
     */
    private static long monthStart() {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void my_showsTheRatioThisMonthsIncomeAndRebatesTheSuperiorAndTheEntries() {
        // The profit and rebate seeds are timed relative to now and to the month start, so the
        // expected sums hold on any run date.
        long now = System.currentTimeMillis();
        profit(backend, "20001", "小明餐馆", "200", 30, now);
        profit(backend, "20001", "小明餐馆", "50.5", 30, now - 60000);
        // This share is one millisecond before the month starts and must not count toward this
        // month.
        profit(backend, "20001", "小明餐馆", "999", 30, monthStart() - 1);
        rebate(backend, "20001", 8.5, now);
        // This rebate is likewise just before the month, so it appears in neither today's nor this
        // month's figure.
        rebate(backend, "20001", 4, monthStart() - 1);
        View my = myTab();
        // This month's estimated income is (200 + 50.5) × 30% = 75.15; the 999 order from last
        // month is excluded.
        Wait.until(() -> "75.15".equals(text(my, R.id.tv_estimate_income)));
        // Only the 8.5 rebate is both today and this month, so both figures read 8.50.
        Wait.until(() -> "8.50 8.50".equals(text(my, R.id.tv_estimated_rebate_today) + " " + text(my, R.id.tv_estimated_rebate_month)));
        assertEquals("30%", text(my, R.id.tv_profit_ratio));
        assertEquals(Login.AGENT, text(my, R.id.tv_nickname));
        assertEquals("总代理 13900000000", text(my, R.id.tv_agent_name) + " " + text(my, R.id.tv_agent_phone));
        // A bound agent is not asked for an invite code.
        assertEquals(View.GONE, my.findViewById(R.id.tv_invitation_code).getVisibility());

        // Robolectric denies runtime permissions unless they are granted, so CALL_PHONE is granted
        // before the phone icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Tapping the phone icon opens a dialog; its call entry starts the dial intent.
        tap(my.findViewById(R.id.iv_phone));
        tap(dialogView(R.id.call_tv));
        // The call intent goes to the superior's number shown on the tab.
        Intent call = next((Activity) my.getContext());
        assertEquals(Intent.ACTION_CALL + " tel:13900000000", call.getAction() + " " + call.getDataString());
        // enter returns whatever screen was started, so the instanceof check tells which screen
        // each entry opens.
        assertTrue(enter(my, R.id.tv_setting) instanceof SettingActivity);
        // The rebate page is started with an account_type extra of 3.
        assertEquals(3, ((RebatePageActivity) enter(my, R.id.tv_details)).getIntent().getIntExtra("account_type", 0));
    }

    @Test
    public void profitDetail_listsThisMonthsSharesAndFollowsTheChosenDays() {
        long now = System.currentTimeMillis();
        // Two shares fall in this month from different shops; the 999 share lies one millisecond
        // before the month.
        profit(backend, "20001", "小明餐馆", "200", 30, now);
        profit(backend, "20001", "新开小店", "50.5", 30, now - 60000);
        profit(backend, "20001", "小明餐馆", "999", 30, monthStart() - 1);
        ProfitDetailActivity detail = enter(myTab(), R.id.tv_profit_detail);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // By default the detail lists only this month's two shares.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("预估总收入¥75.15", text(detail, R.id.tv_total_profit));
        // Each share is the payment times the ratio: 200 × 30% = 60.00 and 50.5 × 30% = 15.15.
        assertEquals("+60.00 | +15.15", rows(list, R.id.tv_act_price));
        assertEquals("200 | 50.5", rows(list, R.id.tv_order_price));
        assertEquals("30% | 30%", rows(list, R.id.tv_ratio));

        // First day of last month, which moves the start before the 999 share.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        pickDate(detail.findViewById(R.id.tv_start_date), lastMonth);
        // With last month included the total becomes 75.15 + 999 × 30% = 75.15 + 299.7 = 374.85,
        // and the list grows to three rows.
        Wait.until(() -> "预估总收入¥374.85".equals(text(detail, R.id.tv_total_profit)));
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        // An end date one day before the new start is refused with a toast.
        pickDate(detail.findViewById(R.id.tv_end_date), lastMonth.minusDays(1));
        toast("结束时间不得早于开始时间");
        // The last detail request sent an empty accountChirldId and a start time of local midnight
        // on the first of last month.
        JsonObject sent = body(backend, "user/v1/proxy-harvest-proportion/detail");
        assertEquals("", sent.get("accountChirldId").getAsString());
        assertEquals(lastMonth.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), sent.get("startTime").getAsLong());
    }

    @Test
    public void rebate_showsTodaysYesterdaysAndThisMonthsRebatesAndItsEntries() {
        // Local midnight today; the seeds are timed relative to it and to now.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        rebate(backend, "20001", 8.5, now);
        rebate(backend, "20001", 1.5, now - 1000);
        // One hour before today's midnight falls on yesterday.
        rebate(backend, "20001", 4, today - 3600000);
        RebatePageActivity page = enter(myTab(), R.id.tv_details);
        // Today's rebates are 8.5 + 1.5 = 10.00.
        Wait.until(() -> "10.00".equals(text(page, R.id.tv_today_price)));
        // Today has 2 entries, and yesterday has 1 entry totalling 4.00.
        assertEquals("2笔 4.00 1笔", text(page, R.id.tv_day_num) + " " + text(page, R.id.tv_yesterday_price) + " "
                + text(page, R.id.tv_yesterday_num));
        // The month figure includes yesterday only when yesterday is in this month: on most days
        // it is 14.00, but on the first of a month it is 10.00.
        assertEquals(today - 3600000 >= monthStart() ? "14.00" : "10.00", text(page, R.id.tv_price));
        // The agent has his real-name record: 认证 opens it for a bank-card change.
        Intent auth = Money.tapUntil(page.findViewById(R.id.tv_right_1), i -> i.hasExtra("real_name_info"));
        assertEquals(RealNameAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3, auth.getIntExtra("account_type", 0));
        // The record handed on is the seed's verified record of this agent, whose status field is
        // 2.
        assertEquals(2, ((RealNameAuthInfo) auth.getSerializableExtra("real_name_info")).status);
    }

    @Test
    public void rebateDetail_listsThisAndLastMonthsRebatesInTwoTabs() {
        long now = System.currentTimeMillis();
        rebate(backend, "20001", 8.5, now);
        // One day before the month start, so this rebate belongs to last month's tab.
        rebate(backend, "20001", 3.25, monthStart() - 86400000L);
        RebatePageActivity page = enter(myTab(), R.id.tv_details);
        tap(page.findViewById(R.id.tv_account_details));
        RebateSubsidiaryActivity detail = open(next(page));
        // The first tab is this month's.
        assertEquals("本月预估", ((TextView) detail.smartlayout.getTabAt(0)).getText().toString());
        View thisMonth = month(detail, 0);
        Wait.until(() -> "合计预估返利：￥8.50".equals(text(thisMonth, R.id.tv_total)));
        RecyclerView list = thisMonth.findViewById(R.id.recyclerview);
        assertEquals("8.50", rows(list, R.id.tv_price));
        // Dates are formatted in the default time zone at minute precision, matching the row of
        // the rebate seeded at now.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)), rows(list, R.id.tv_date));

        // Switching to the second page makes the pager create and load last month's fragment.
        detail.viewpager.setCurrentItem(1);
        View lastMonth = month(detail, 1);
        Wait.until(() -> "合计预估返利：￥3.25".equals(text(lastMonth, R.id.tv_total)));
        assertEquals("3.25", rows(lastMonth.findViewById(R.id.recyclerview), R.id.tv_price));
        // The request for the second tab sets lastMonth to true.
        assertTrue(body(backend, "user/v1/proxy-rebate/month-detail/get").get("lastMonth").getAsBoolean());
    }

    /** The view of the rebate tab at that position, once it has one. */
    private static View month(RebateSubsidiaryActivity detail, int position) {
        // The pager creates fragments lazily, so this polls until a fragment has both a view and
        // the matching argument, returning null until then.
        return Wait.until(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // The fragment's position is read from its argument, not from the fragment
                // manager's list order.
                if (f.getView() != null && f.getArguments().getInt("BSNL_rebate_subsidiary_status") == position) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    @Test
    public void bills_listTheRebatesPaidOut() {
        // No seeds are added here: the bill comes from the backend's initial state.
        RebatePageActivity page = enter(myTab(), R.id.tv_details);
        tap(page.findViewById(R.id.tv_bills));
        IssueBillsActivity bills = open(next(page));
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        View bill = row(list, 0);
        // The paid amount is the due amount minus the fee: 15.75 − 0.09 = 15.66.
        assertEquals("2023年11月 15.75 0.09 15.66 2023-12-01", text(bill, R.id.tv_month) + " " + text(bill, R.id.tv_should_price)
                + " " + text(bill, R.id.tv_poundage) + " " + text(bill, R.id.tv_real_price) + " " + text(bill, R.id.tv_date));
        // The bill list asks for the first page.
        assertEquals(1, body(backend, "user/v1/proxy-rebate/grant/get").get("pageNo").getAsInt());
    }

    @Test
    public void realName_anAgentWithoutItIsAskedOnTheRebatePageAndSubmitsIt() {
        // Without a record the rebate page shows a dialog asking for real-name authentication.
        account(backend, "20001").remove("realNameAuth");
        RebatePageActivity page = enter(myTab(), R.id.tv_details);
        // Confirming the dialog starts the authentication screen.
        tap(dialogView(R.id.tv_confirm));
        Intent intent = next(page);
        assertEquals(3, intent.getIntExtra("account_type", 0));
        // A new record is started without real_name_info, unlike the change case.
        assertFalse(intent.hasExtra("real_name_info"));
        RealNameAuthActivity auth = open(intent);
        ((EditText) auth.findViewById(R.id.et_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.edt_idcard)).setText("35020319800101123X");
        ((EditText) auth.findViewById(R.id.edt_bank_num)).setText("6222021234567890");
        ((EditText) auth.findViewById(R.id.edt_phone)).setText(Login.AGENT);
        // The submit button stays disabled while no bank is chosen, even with the other fields
        // filled.
        assertFalse(auth.findViewById(R.id.tv_operate).isEnabled());
        // The bank comes back from the bank list as its name.
        tap(auth.findViewById(R.id.tv_bank_name));
        // The bank list is started for a result, and its reply is simulated with a bank name.
        Intent banks = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(banks, Activity.RESULT_OK, new Intent().putExtra("bank_name", "建设银行"));
        // Counts the queries made so far, so that a later query by the rebate page can be
        // detected.
        int asked = Collections.frequency(backend.paths(), "POST user/user/v1/authentication/query-auth");
        tap(auth.findViewById(R.id.tv_operate));
        toast("认证成功");
        // A successful submit closes the authentication screen.
        assertTrue(auth.isFinishing());
        JsonObject record = account(backend, "20001").getAsJsonObject("realNameAuth");
        assertEquals("3 李四 35020319800101123X 6222021234567890 建设银行 " + Login.AGENT, record.get("accountType").getAsString()
                + " " + record.get("realName").getAsString() + " " + record.get("idNumber").getAsString() + " "
                + record.get("bankCardNo").getAsString() + " " + record.get("bankName").getAsString() + " " + record.get("mobile").getAsString());
        // The rebate page asks again and now has the record: 认证 hands it on.
        Wait.until(() -> Collections.frequency(backend.paths(), "POST user/user/v1/authentication/query-auth") > asked);
        // The new record now reaches 认证, so the tap finally starts an intent that carries it.
        Money.tapUntil(page.findViewById(R.id.tv_right_1), i -> i.hasExtra("real_name_info"));
    }

    @Test
    public void about_listsTheAgentPagesAndOpensThem() {
        AboutUsActivity about = enter(myTab(), R.id.tv_about_us);
        LinearLayout rows = about.findViewById(R.id.ll_agreement);
        // The four entries are added after the page loads its list.
        Wait.until(() -> rows.getChildCount() == 4);
        assertEquals("服务协议", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("代理协议", ((TextView) rows.getChildAt(3)).getText().toString());
        // The third entry opens the web view with that page's address.
        tap(rows.getChildAt(2));
        Intent web = next(about);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/agreement/intro_proxy", web.getStringExtra("BSNL_url"));
    }
}
