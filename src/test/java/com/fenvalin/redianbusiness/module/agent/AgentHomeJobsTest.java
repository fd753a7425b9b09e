/*
 * Exercises the agent app's home tabs for two accounts. An approved agent (Login.AGENT) has a
 * dashboard listing sub-agents and shops, and a members tab that leads to withdrawal and the share
 * card. A ground pusher (AgentStartJobsTest.PUSHER) has a second tab listing his shops, with
 * review, rate-change and detail screens. Helpers wait for data before reading: dashboard() waits
 * for the hot value, shops() for a nonzero bound count, list() for rows, and row() scrolls a
 * position into view until its holder exists. Tests seed accounts in the backend's JSON before
 * login, then assert on-screen text together with stored statuses, rates and request bodies.
 */
package com.fenvalin.redianbusiness.module.agent;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.account;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.body;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.fragment;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.open;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.LookPromotionActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ShareActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ViewDetailsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDepositActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view.WithdrawDetailActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeBusinessFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeMemberFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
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

/** The agent's home tabs: shops of a ground pusher and their review, shop and pusher details, members and the share card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class AgentHomeJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        AgentFlow.closeAll();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of a row, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Each try returns the row's view when its holder is laid out. Otherwise it scrolls to
        // that position and returns null, so Wait.until tries again after layout.
        return Wait.until(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            if (h == null) {
                list.scrollToPosition(position);
            }
            return h == null ? null : h.itemView;
        });
    }

    /**
     * Joins one text per row with single spaces and trims the end, so two rows give "A B". Every
     * row is scrolled into view in turn, which lets lists longer than the screen be read.
     */
    private static String rows(RecyclerView list, int nameId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(text(row(list, i), nameId)).append(' ');
        }
        return out.toString().trim();
    }

    /** The ground pusher's shops tab. */
    private HomeBusinessFragment shops() {
        // For the pusher account the screen started after login is home itself.
        HomeActivity home = (HomeActivity) login(backend, AgentStartJobsTest.PUSHER);
        // A ground pusher's second tab is his shops.
        assertEquals("代理 首页 我的", AgentStartJobsTest.tabs(home));
        // The second tab is this account's shops tab.
        home.tab_bottom.getTabAt(1).select();
        HomeBusinessFragment shops = fragment(home, HomeBusinessFragment.class);
        // The bound count starts as "0", so waiting for another value means the shop figures have
        // arrived.
        Wait.until(() -> !"0".equals(text(shops.getView(), R.id.tv_bind_num)));
        return shops;
    }

    private static RecyclerView list(HomeBusinessFragment shops) {
        RecyclerView list = shops.getView().findViewById(R.id.rv_business);
        // Returns only once the adapter exists and holds at least one row.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        // setText alone does not search; firing the IME search action submits the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The approved agent's first tab. */
    private HomePageFragment dashboard() {
        HomePageFragment page = fragment((HomeActivity) login(backend, Login.AGENT), HomePageFragment.class);
        // A hot value of 120.5 marks that the dashboard's data has arrived.
        Wait.until(() -> "120.5".equals(text(page.getView(), R.id.tv_hot_value)));
        return page;
    }

    @Test
    public void dashboard_figuresProgressAndApprovingASubAgent() {
        HomePageFragment page = dashboard();
        View root = page.getView();
        // Income is awaited on its own before the counts are read.
        Wait.until(() -> "15.75".equals(text(root, R.id.tv_total_income)));
        assertEquals("2", text(root, R.id.tv_bind_num));
        assertEquals("2", text(root, R.id.tv_member_num));
        // The progress line counts one sub-agent and one shop; approving the sub-agent below drops
        // the first count to 0.
        Wait.until(() -> "代理商 1  商户 1".equals(text(root, R.id.tv_progress)));
        RecyclerView list = root.findViewById(R.id.recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        // Rows are compared in adapter order.
        assertEquals("周申请 新开小店 张地推 小明餐馆", rows(list, R.id.tv_name));
        // Shops are reviewed by the ground pushers; the agent reviews agents.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_check).getVisibility());

        // Row 0 is the sub-agent account 20003. Its review dialog hides the rate fields, so
        // passing it sends no rates.
        tap(row(list, 0).findViewById(R.id.tv_check));
        assertEquals(View.GONE, dialogView(R.id.ll_pay_rate).getVisibility());
        tap(dialogView(R.id.tv_sure));
        // After the success toast, account 20003 has status 2 and row 0 shows the view-details
        // button in place of the review one.
        toast("审核成功");
        assertEquals(2, account(backend, "20003").getAsJsonObject("auth").get("status").getAsInt());
        Wait.until(() -> "代理商 0  商户 1".equals(text(root, R.id.tv_progress)));
        Wait.until(() -> row(list, 0).findViewById(R.id.tv_check_shop).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dashboard_refusingNeedsAReason() {
        RecyclerView list = dashboard().getView().findViewById(R.id.recyclerview);
        // The same dialog with the refuse option ticked rejects an empty reason with a toast. A
        // second try with a reason goes through.
        tap(row(list, 0).findViewById(R.id.tv_check));
        tap(dialogView(R.id.cb_no_pass));
        tap(dialogView(R.id.tv_sure));
        toast("拒绝原因不能为空");
        ((EditText) dialogView(R.id.edt_refuse_reason)).setText("身份证不清晰");
        tap(dialogView(R.id.tv_sure));
        toast("审核成功");
        // The refusal is stored on the account with status 3 and the reason. The same text was
        // sent as failedReason in the request body.
        JsonObject auth = account(backend, "20003").getAsJsonObject("auth");
        assertEquals(3, auth.get("status").getAsInt());
        assertEquals("身份证不清晰", auth.get("reason").getAsString());
        assertEquals("身份证不清晰", body(backend, "user/v2/proxy-lower/approve/failed").get("failedReason").getAsString());
    }

    @Test
    public void subDetail_subAgentShowsItsEstimatedRebates() {
        RecyclerView list = dashboard().getView().findViewById(R.id.recyclerview);
        // Row 2 is an approved sub-agent. Its details open the view-agent page, which lists one
        // estimated rebate of 3.00.
        tap(row(list, 2).findViewById(R.id.tv_check_shop));
        // The list's context is the home activity, which is the one that starts the detail screen.
        ViewDetailsActivity detail = open(next((Activity) list.getContext()));
        View root = detail.getWindow().getDecorView();
        assertEquals("查看代理", text(root, R.id.tv_title));
        Wait.until(() -> "张地推".equals(text(root, R.id.tv_shop_name)));
        RecyclerView rebates = detail.findViewById(R.id.recyclerview);
        Wait.until(() -> rebates.getAdapter().getItemCount() == 1);
        assertEquals("3.00", text(row(rebates, 0), R.id.tv_money));
    }

    @Test
    public void shops_countsSearchCallAndRefusalReason() {
        // Before login, shop 10001 is made refused with a reason, so its row gets the question
        // mark that shows the reason.
        account(backend, "10001").getAsJsonObject("auth").addProperty("status", 3);
        account(backend, "10001").getAsJsonObject("auth").addProperty("reason", "营业执照不清晰");
        HomeBusinessFragment shops = shops();
        // Two shops are bound, and none of them is counted in the second figure yet.
        assertEquals("2", text(shops.getView(), R.id.tv_bind_num));
        assertEquals("0", text(shops.getView(), R.id.tv_member_num));
        RecyclerView list = list(shops);
        assertEquals("新开小店 小明餐馆", rows(list, R.id.tv_name));
        // Row 0 is shop 10002, still under review.
        assertEquals("进度：资料审核中", text(row(list, 0), R.id.tv_progress));

        // Row 1 is shop 10001; its question mark shows the stored reason in the common dialog.
        tap(row(list, 1).findViewById(R.id.iv_question));
        assertEquals("营业执照不清晰", ((TextView) dialogView(R.id.common_dialog_content_tv)).getText().toString());

        // Granting CALL_PHONE beforehand lets the call start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(row(list, 1).findViewById(R.id.iv_phone_business));
        tap(dialogView(R.id.call_tv));
        // The call dialog starts ACTION_CALL with the shop's phone as a tel: URI.
        Intent call = next(shops.getActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // Searching "0002" leaves one row. The raw received requests show the text sent inside a
        // loginMobile array.
        search(shops.getView().findViewById(R.id.edt_search), "0002");
        Wait.until(() -> "新开小店".equals(rows(list, R.id.tv_name)));
        assertTrue(backend.backend.received().toString().contains("\"loginMobile\":[\"0002\"]"));
    }

    @Test
    public void review_passSendsTheRatesAsFractionsAndReloads() {
        HomeBusinessFragment shops = shops();
        RecyclerView list = list(shops);
        // Row 0 is shop 10002. The rates are typed as percentages in the next lines.
        tap(row(list, 0).findViewById(R.id.tv_check));
        ((EditText) dialogView(R.id.edt_pay_rate)).setText("0.38");
        ((EditText) dialogView(R.id.edt_reach_store_rate)).setText("0.6");
        ((EditText) dialogView(R.id.edt_scan_rate)).setText("0.6");
        // Rates are sent as fractions: 0.38 / 100 = 0.0038 and 0.6 / 100 = 0.006, and the backend
        // stores them that way on shop 10002.
        tap(dialogView(R.id.tv_sure));
        toast("审核成功");
        JsonObject shop = account(backend, "10002");
        assertEquals(2, shop.getAsJsonObject("auth").get("status").getAsInt());
        assertEquals("0.0038", shop.get("offlineRate").getAsString());
        assertEquals("0.006", shop.get("inStoreRate").getAsString());
        // After the reload the second figure reads 2, and row 0 turns into an approved row with a
        // details button.
        Wait.until(() -> "2".equals(text(shops.getView(), R.id.tv_member_num)));
        Wait.until(() -> row(list, 0).findViewById(R.id.tv_check_shop).getVisibility() == View.VISIBLE);
    }

    @Test
    public void review_ratesAndReasonAreRequired() {
        HomeBusinessFragment shops = shops();
        tap(row(list(shops), 0).findViewById(R.id.tv_check));
        // Checks run in order: an empty rate gets its own toast, then "." and 0.2 both get the
        // below-0.25 toast.
        tap(dialogView(R.id.tv_sure));
        toast("聚合支付费率不能为空");
        ((EditText) dialogView(R.id.edt_pay_rate)).setText(".");
        tap(dialogView(R.id.tv_sure));
        toast("聚合支付费率不能小于0.25～");
        ((EditText) dialogView(R.id.edt_pay_rate)).setText("0.2");
        tap(dialogView(R.id.tv_sure));
        toast("聚合支付费率不能小于0.25～");
        // Ticking refuse hides the rate fields, after which only the reason is checked.
        tap(dialogView(R.id.cb_no_pass));
        assertEquals(View.GONE, dialogView(R.id.ll_pay_rate).getVisibility());
        tap(dialogView(R.id.tv_sure));
        toast("拒绝原因不能为空");
        // None of the rejected attempts reached any approve path on the backend.
        assertFalse(backend.paths().toString().contains("approve"));

        ((EditText) dialogView(R.id.edt_refuse_reason)).setText("门头照片不清晰");
        // With a reason, shop 10002 is stored as refused (status 3) with that text.
        tap(dialogView(R.id.tv_sure));
        toast("审核成功");
        JsonObject auth = account(backend, "10002").getAsJsonObject("auth");
        assertEquals(3, auth.get("status").getAsInt());
        assertEquals("门头照片不清晰", auth.get("reason").getAsString());
    }

    @Test
    public void subDetail_shopFlowsPerTabAndItsPusher() {
        HomeBusinessFragment shops = shops();
        // Row 1 is shop 10001. Its details show the bind date (only the prefix is compared), its
        // pusher and two flows on the first tab.
        tap(row(list(shops), 1).findViewById(R.id.tv_check_shop));
        ViewDetailsActivity detail = open(next(shops.getActivity()));
        View root = detail.getWindow().getDecorView();
        Wait.until(() -> "小明餐馆".equals(text(root, R.id.tv_shop_name)));
        assertEquals("查看店铺", text(root, R.id.tv_title));
        assertTrue(text(root, R.id.tv_bind_date).startsWith("绑定时间：2023-11-1"));
        assertEquals("地推：张地推", text(root, R.id.tv_pusher_name));
        RecyclerView flows = detail.findViewById(R.id.recyclerview);
        Wait.until(() -> flows.getAdapter().getItemCount() == 2);
        assertEquals("8.00", text(row(flows, 0), R.id.tv_money));
        assertEquals("42.50", text(row(flows, 1), R.id.tv_money));
        // 到店核销 lists the in-store takings of the shop.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(R.id.smartlayout)).getChildAt(0)).getChildAt(1));
        // The tap above selects the second tab through smartlayout's child views. That list then
        // holds one in-store row of 66.00, and the request asked for shopType TO_SHOP.
        Wait.until(() -> flows.getAdapter().getItemCount() == 1 && "66.00".equals(text(row(flows, 0), R.id.tv_money)));
        assertEquals("TO_SHOP", body(backend, "order/v1/proxy-info/merchant-recipt-list").get("shopType").getAsString());

        // tv_confirm saves the page image, which the album toast confirms.
        tap(detail.findViewById(R.id.tv_confirm));
        toast("保存相册成功");

        // The pusher himself opens his own page: his name and the shops he brought in.
        tap(detail.findViewById(R.id.tv_pusher_name));
        // The pusher page counts two shops and lists them in the same order as the shops tab, with
        // row 0 still pending.
        LookPromotionActivity pusher = open(next(detail));
        RecyclerView developed = pusher.findViewById(R.id.recyclerview);
        Wait.until(() -> "2".equals(text(pusher.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("新开小店 小明餐馆", rows(developed, R.id.tv_name));
        assertEquals("待审核", text(row(developed, 0), R.id.tv_status));
        // Only approved or frozen shops open.
        tap(row(developed, 0).findViewById(R.id.tv_name));
        // Row 0 is pending and opens nothing, so the first start next() returns comes from row 1.
        // That start carries shop 10001 and account_type 2.
        tap(row(developed, 1).findViewById(R.id.tv_name));
        Intent shop = next(pusher);
        assertEquals("10001", shop.getStringExtra("BSNL_id"));
        assertEquals(2, shop.getIntExtra("account_type", 0));
    }

    @Test
    public void subDetail_anotherAgentsPusherStaysClosed() {
        // Pointing shop 10001's pusherAccountId at account 20003 makes the details name that
        // account as pusher. Tapping the name then only shows the not-yours toast.
        account(backend, "10001").addProperty("pusherAccountId", "20003");
        HomeBusinessFragment shops = shops();
        tap(row(list(shops), 1).findViewById(R.id.tv_check_shop));
        ViewDetailsActivity detail = open(next(shops.getActivity()));
        Wait.until(() -> "地推：周申请".equals(text(detail.getWindow().getDecorView(), R.id.tv_pusher_name)));
        tap(detail.findViewById(R.id.tv_pusher_name));
        toast("该地推不属于您，无法查看");
    }

    @Test
    public void changeRate_pusherSetsTheThreeRatesOfAShop() {
        HomeBusinessFragment shops = shops();
        tap(row(list(shops), 1).findViewById(R.id.tv_check_shop));
        ViewDetailsActivity detail = open(next(shops.getActivity()));
        // The rate dialog is prefilled with the shop's current aggregate rate, shown to four
        // decimals.
        tap(detail.findViewById(R.id.tv_change_rate));
        EditText pay = (EditText) dialogView(R.id.edt_pay_rate);
        assertEquals("0.3800", pay.getText().toString());
        pay.setText("0.2");
        tap(dialogView(R.id.tv_sure));
        // 0.2 is under the 0.25 minimum, so nothing is saved yet.
        toast("聚合支付费率不能小于0.25～");
        pay.setText("0.5");
        ((EditText) dialogView(R.id.edt_reach_store_rate)).setText("0.7");
        ((EditText) dialogView(R.id.edt_scan_rate)).setText("0.8");
        // The three rates are stored divided by 100: 0.5 becomes 0.005, 0.7 becomes 0.007 and 0.8
        // becomes 0.008.
        tap(dialogView(R.id.tv_sure));
        toast("变更费率成功");
        JsonObject shop = account(backend, "10001");
        assertEquals("0.005", shop.get("offlineRate").getAsString());
        assertEquals("0.007", shop.get("inStoreRate").getAsString());
        assertEquals("0.008", shop.get("scanRate").getAsString());
    }

    @Test
    public void members_countsListSearchAndWithdrawEntries() {
        // For the approved agent, tab 1 is the members tab.
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(1).select();
        HomeMemberFragment members = fragment(home, HomeMemberFragment.class);
        View root = members.getView();
        // The withdrawable sum of 88.80 is awaited before the counts and rows are read.
        Wait.until(() -> "88.80".equals(text(root, R.id.tv_withdraw_num)));
        assertEquals("2", text(root, R.id.tv_bind_num));
        assertEquals("1", text(root, R.id.tv_member_num));
        RecyclerView list = root.findViewById(R.id.rv_member);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小刚 小红", rows(list, R.id.tv_nick));
        // Row 1 shows the equities marker.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_equities).getVisibility());

        // Searching by phone number filters the list down to one member.
        search(root.findViewById(R.id.edt_search), "13600000001");
        Wait.until(() -> "小红".equals(rows(list, R.id.tv_nick)));

        tap(root.findViewById(R.id.ll_detail));
        // The detail screen receives the shown sum as withdraw_sum.
        Intent detail = next(home);
        assertEquals(WithdrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88.80", detail.getStringExtra("withdraw_sum"));
        // Real-name verified: 提现 opens the withdrawal with the record.
        tap(root.findViewById(R.id.tv_withdraw));
        // With real-name data present, withdraw opens the withdrawal screen carrying
        // real_name_info.
        Intent withdraw = next(home);
        assertEquals(WithdrawDepositActivity.class.getName(), withdraw.getComponent().getClassName());
        assertTrue(withdraw.hasExtra("real_name_info"));
    }

    @Test
    public void members_withoutRealNameWithdrawAsksForItFirst() {
        // Without realNameAuth on account 20001, withdraw has to route to real-name verification
        // first.
        account(backend, "20001").remove("realNameAuth");
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(1).select();
        View root = fragment(home, HomeMemberFragment.class).getView();
        // The tap waits until query-auth has reached the backend, so the app has asked for the
        // real-name state.
        Wait.until(() -> backend.paths().contains("POST user/user/v1/authentication/query-auth"));
        tap(root.findViewById(R.id.tv_withdraw));
        toast("请先进行实名认证");
        // After the toast the app starts RealNameAuthActivity with account_type 3.
        Intent auth = next(home);
        assertEquals(RealNameAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3, auth.getIntExtra("account_type", 0));
    }

    @Test
    public void shareCard_showsTheMiniCodeOfTheAgentAndSavesIt() {
        HomeActivity home = (HomeActivity) login(backend, Login.AGENT);
        home.tab_bottom.getTabAt(1).select();
        tap(fragment(home, HomeMemberFragment.class).getView().findViewById(R.id.tv_invite_hot_card));
        ShareActivity share = open(next(home));
        // The share card shows the agent's mobile as its name.
        assertEquals(Login.AGENT, text(share.getWindow().getDecorView(), R.id.tvName));
        Wait.until(() -> body(backend, "user/v1/proxy-share/qrcode/mini") != null);
        // The code request is sent with shareType 6.
        assertEquals(6, body(backend, "user/v1/proxy-share/qrcode/mini").get("shareType").getAsInt());
        // The card shows the code image the stand-in made.
        Wait.until(() -> ((android.widget.ImageView) share.findViewById(R.id.ivCode)).getDrawable() != null);
        // Saving confirms with a toast. Sharing shows the please_install_first_wxchat string in a
        // toast in this environment.
        tap(share.findViewById(R.id.tvSave));
        toast("保存成功");
        tap(share.findViewById(R.id.tvShare));
        toast(share.getString(R.string.please_install_first_wxchat));
    }
}
