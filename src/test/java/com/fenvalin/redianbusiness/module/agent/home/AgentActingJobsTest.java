/*
 * Checks what a logged-in agent can do for his subordinates: edit a sub-agent's freeze limit,
 * profit ratio and hot value, follow a merchant's application progress, and fill in the shop,
 * licence and ID-card steps for them. Every test reaches its screen through entry, which logs in
 * as QIAN, finds the subordinate's row on the home tab by mobile number and opens whatever the
 * tapped view starts. Setup edits the backend's account records before entry, and results are read
 * back from those same records after the screens submit. licence, pickImage and fillCard chain the
 * application steps, answering each picker a screen opens.
 */
package com.fenvalin.redianbusiness.module.agent.home;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.account;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.open;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.started;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.toast;
import static com.fenvalin.redianbusiness.module.agent.home.Money.QIAN;
import static com.fenvalin.redianbusiness.support.DatePick.pickDate;
import static com.fenvalin.redianbusiness.module.agent.home.Money.profit;
import static com.fenvalin.redianbusiness.module.agent.home.Money.row;
import static com.fenvalin.redianbusiness.module.agent.home.Money.rows;
import static com.fenvalin.redianbusiness.module.agent.home.Money.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.AgentFlow;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.HelpIdcardInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.LicenseInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.ShopLocationActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.SuccessTipsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.HotValueDispatchFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.LookAtProxyActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.StoreScheduleActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.ProfitDetailFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomePageFragment;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/**
 * The agent acting for his subordinates (sub-agent 20006, merchant 10003 of the seed), from their rows on
 * his home tab after login from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class AgentActingJobsTest {

    /**
     * Each test method gets its own rule instance; tests edit its account records before entry so
     * the screens load the changed state.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        AgentFlow.closeAll();
    }

    /** Logs the agent in from the launcher and taps that view of the subordinate's row on his home tab. */
    private <T extends Activity> T entry(String accountId, int view) {
        // The home-page fragment's list holds the subordinates' rows.
        HomePageFragment page = AgentFlow.fragment((HomeActivity) login(backend, QIAN), HomePageFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Rows are matched by the mobile number from the account record rather than by position.
        String mobile = account(backend, accountId).get("mobile").getAsString();
        // The lambda returns null while no row shows that mobile, so the search repeats until the
        // list has loaded and the matching view can be tapped.
        tap(Wait.until(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (mobile.equals(text(row(list, i), R.id.tv_mobile))) {
                    return row(list, i).findViewById(view);
                }
            }
            return null;
        }));
        // open brings up the activity the tap started and is typed to whatever the caller assigns,
        // so a different screen fails at the caller's assignment.
        return open(next(page.getActivity()));
    }

    private LookAtProxyActivity subAgent() {
        LookAtProxyActivity p = entry("20006", R.id.tv_check_shop);
        // Waiting for the seeded 20% ratio and hot value 10 makes later edits start from loaded
        // figures, not empty fields.
        Wait.until(() -> "20%".equals(text(p, R.id.tv_profit_ratio)) && "10".equals(text(p, R.id.tv_hot_value)));
        return p;
    }

    @Test
    public void subAgent_showsHisFiguresCallsHimAndListsHisProfitShares() {
        // A profit share is seeded before the screen loads, so the shares tab lists exactly one
        // row.
        profit(backend, "20006", "陈记小吃", "100", 20, System.currentTimeMillis());
        LookAtProxyActivity p = subAgent();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Wait.until(() -> "孙下级 0".equals(text(p, R.id.tv_shop_name) + " " + text(p, R.id.tv_limit)));
        // The expected times are formatted with SimpleDateFormat in the JVM's default zone from
        // the same epoch values.
        assertEquals("绑定时间：" + f.format(new Date(1710000000000L)), text(p, R.id.tv_bind_date));
        assertEquals("激活时间：" + f.format(new Date(1710086400000L)), text(p, R.id.tv_activation_date));

        // CALL_PHONE is granted before the phone tap, and the dialog's call button then starts the
        // call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(p.findViewById(R.id.tv_phone));
        tap(dialogView(R.id.call_tv));
        assertEquals("tel:13900000007", next(p).getDataString());

        ((ViewPager) p.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the view pager holds the profit-share fragment.
        View shares = AgentFlow.fragment(p, ProfitDetailFragment.class).getView();
        RecyclerView list = shares.findViewById(R.id.recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The single share shows as +20.00 and the total estimate is the same 20.00.
        assertEquals("+20.00", rows(list, R.id.tv_act_price));
        assertEquals("预估总收入¥20.00", text(shares, R.id.tv_total_profit));
    }

    @Test
    public void freezeLimit_setsTheFrozenPartOfTheSubAgentsBalance() {
        LookAtProxyActivity p = subAgent();
        tap(p.findViewById(R.id.iv_edit_freeze));
        EditText limit = (EditText) dialogView(R.id.edt_limit);
        // The dialog opens on the current limit, 0 from the seed.
        assertEquals("0", limit.getText().toString());
        // More than 999999 is cut back with a word; at most two decimals stay.
        limit.setText("1000000");
        toast("冻结额度不能超过999999～");
        // Input above 999999 is replaced by 999999, and 250.456 is cut to 250.45 rather than
        // rounded to 250.46.
        assertEquals("999999", limit.getText().toString());
        limit.setText("250.456");
        assertEquals("250.45", limit.getText().toString());
        tap(dialogView(R.id.tv_sure));
        toast("设置成功");
        // After the save both the screen and the stored freeze read 250.45.
        assertEquals("250.45", text(p, R.id.tv_limit));
        assertEquals("250.45", account(backend, "20006").get("freeze").getAsString());
    }

    @Test
    public void profitRatio_raisesTheSubAgentsShareWithinTheAgentsOwn() {
        LookAtProxyActivity p = subAgent();
        tap(p.findViewById(R.id.iv_edit_ratio));
        View d = dialogView(R.id.edt_limit).getRootView();
        // The dialog names 30% as the most the agent can hand out and starts at the current 20.
        assertEquals("*可分配分润比例：30%", text(d, R.id.tv_ratio));
        EditText ratio = d.findViewById(R.id.edt_limit);
        assertEquals("20", ratio.getText().toString());
        ratio.setText("31");
        tap(d.findViewById(R.id.tv_sure));
        // 31 is above the 30% cap, so the message appears and the field is set back to 30.
        toast("可配置的最大分润比为30%");
        assertEquals("30", ratio.getText().toString());
        ratio.setText("19");
        tap(d.findViewById(R.id.tv_sure));
        toast("可配置的最低分润比为20%");
        // 19 is below the sub-agent's current 20%, so it is refused and the stored ratio stays 20;
        // the range accepted here is 20 to 30.
        assertEquals("20", account(backend, "20006").get("harvestProportion").getAsString());

        ratio.setText("25");
        tap(d.findViewById(R.id.tv_sure));
        toast("设置成功");
        assertEquals("25%", text(p, R.id.tv_profit_ratio));
        // 25 lies inside that range, so both the screen and the account record change.
        assertEquals("25", account(backend, "20006").get("harvestProportion").getAsString());
    }

    @Test
    public void hotValueTransfer_movesTheAgentsHotValueAndListsIt() {
        LookAtProxyActivity p = subAgent();
        // The hot-value transfer tab is a fragment on the sub-agent's screen.
        View tab = AgentFlow.fragment(p, HotValueDispatchFragment.class).getView();
        EditText num = tab.findViewById(R.id.edt_num);
        Wait.until(() -> "10".equals(text(tab, R.id.tv_hot_value)));
        tap(tab.findViewById(R.id.tv_confirm));
        toast("请输入划拨数量");
        num.setText("1000.5");
        tap(tab.findViewById(R.id.tv_confirm));
        // 1000.5 is more than the agent's 1000, so it is refused and the message quotes his
        // current balance.
        toast("您的热点不足，当前热点1000");

        num.setText("100");
        tap(tab.findViewById(R.id.tv_confirm));
        toast("划拨成功");
        // The header and the tab both read 110: the sub-agent's 10 plus the 100 moved.
        Wait.until(() -> "110".equals(text(p, R.id.tv_hot_value)) && "110".equals(text(tab, R.id.tv_hot_value)));
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+100", rows(list, R.id.tv_money));
        // Account 20005 drops from 1000 to 900, and the transfer list holds one +100 row.
        assertEquals("900", account(backend, "20005").get("hotValue").getAsString());
    }

    @Test
    public void storeSchedule_showsWhereTheMerchantsApplicationStoppedAndHandsOnItsMaterials() {
        // For merchant 10003 the progress view opens the schedule screen.
        StoreScheduleActivity s = entry("10003", R.id.tv_progress);
        assertEquals("功能进度", s.getMyTitle());
        // With the seed's auth state, step four reads 运营审核失败.
        assertEquals("运营审核失败", text(s, R.id.tv_apply_four));
        // 复制 copies the link of the shop's materials the screen asked for, 发送 has them mailed.
        backend.settle();
        tap(s.findViewById(R.id.tv_strore_material));
        tap(dialogView(R.id.tv_copy));
        toast("复制成功");
        ClipboardManager clip = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the link is checked, so the host part of the copied URL can differ.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("user/pub/merchant-datum/10003"));
        tap(s.findViewById(R.id.tv_strore_material));
        ((EditText) dialogView(R.id.et_emails)).setText("chen@example.com");
        tap(dialogView(R.id.tv_confirm));
        toast("已将资料发送到您的邮箱，请注意查收！");
        // The backend records the mail request in datumMails under merchantUid, with the typed
        // address in mailUrl.
        assertEquals("chen@example.com", backend.backend.find("datumMails", "merchantUid", "10003").get("mailUrl").getAsString());
    }

    // A merchant stopped at the bank signing sees why
    @Test
    public void storeSchedule_showsWhyTheBankSigningFailed() {
        // The auth object is edited in place before entry, so the schedule screen loads these
        // values.
        JsonObject auth = account(backend, "10003").getAsJsonObject("auth");
        auth.addProperty("status", 1);
        auth.addProperty("ysRegistryStatus", 3);
        StoreScheduleActivity s = entry("10003", R.id.tv_progress);
        // With these two values step three shows the bank's reason and step four shows only its
        // plain label.
        assertEquals("银行签约失败，原因：门头照不清晰", text(s, R.id.tv_apply_three));
        assertEquals("运营审核", text(s, R.id.tv_apply_four));
    }

    @Test
    public void helpShop_savesTheMerchantsShopPickedOnTheMapAndGoesOnToTheLicence() {
        // The merchant's application is at its first step.
        account(backend, "10003").getAsJsonObject("auth").addProperty("status", 5);
        // At this step the progress view opens the shop form, prefilled with the seed's shop name.
        ShopInfoActivity shop = entry("10003", R.id.tv_progress);
        assertEquals("陈记小吃", ((EditText) shop.findViewById(R.id.edt_shop_name)).getText().toString());
        // No location yet: the form cannot go.
        assertFalse(shop.findViewById(R.id.tv_operate).isEnabled());
        tap(shop.findViewById(R.id.tv_shop_location));
        // Robolectric does not hand results between activities by itself, so the test opens the
        // map itself and passes its result back below.
        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        ShopLocationActivity map = open(pick.intent);
        ViewGroup places = map.findViewById(R.id.rv_address);
        Wait.until(() -> places.getChildCount() > 1);
        // Child 0 is passed over and the first place after it is picked, so the list must hold at
        // least two.
        tap(places.getChildAt(1));
        tap(map.findViewById(R.id.tv_next));
        // Passes the map's result code and intent back to the shop form, which fills its name and
        // address from them.
        shadowOf(shop).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Name and address are read back from the form, because they come from whichever place the
        // map listed.
        String place = ((EditText) shop.findViewById(R.id.edt_shop_name)).getText().toString();
        String address = text(shop, R.id.tv_shop_location);
        ((EditText) shop.findViewById(R.id.edt_house_num)).setText("5号");
        tap(shop.findViewById(R.id.tv_operate));

        // Waits until the licence step has been started.
        Wait.until(() -> {
            Intent i = started(shop);
            return i != null && LicenseInfoActivity.class.getName().equals(i.getComponent().getClassName());
        });
        JsonObject saved = account(backend, "10003").getAsJsonObject("auth").getAsJsonObject("merchantEnterShopParam");
        // The saved record must hold the map's place and address, the typed house number, and the
        // seed's contact and mobile.
        assertEquals(place + " " + address + " 5号 陈小店 13800000003", saved.get("merchantsName").getAsString() + " "
                + saved.get("address").getAsString() + " " + saved.get("houseNumber").getAsString() + " "
                + saved.get("contacter").getAsString() + " " + saved.get("mobile").getAsString());
        // The latitude must have been filled from the map pick.
        assertFalse(saved.get("latitude").getAsString().isEmpty());
    }

    /** Answers the system picker the screen opened with a new image file. */
    private static void pickImage(Activity page) throws Exception {
        // nanoTime keeps each picked file's name distinct, so the front and back of a card are
        // separate files.
        File f = new File(page.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Waits for the picker the screen started for a result, then answers it with RESULT_OK and
        // the file's Uri.
        Intent chooser = Wait.until(() -> shadowOf(page).getNextStartedActivityForResult()).intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * The merchant's application at its first step, its shop's place already given, from his row on the
     * home tab: the shop step goes on to the licence, its photo and code to the ID-card step.
     */
    private HelpIdcardInfoActivity licence() throws Exception {
        JsonObject auth = account(backend, "10003").getAsJsonObject("auth");
        auth.addProperty("status", 5);
        // With an address already saved, the shop form can be submitted without the map step.
        auth.getAsJsonObject("merchantEnterShopParam").addProperty("address", "思明区中山路88号");
        ShopInfoActivity shop = entry("10003", R.id.tv_progress);
        tap(shop.findViewById(R.id.tv_operate));
        LicenseInfoActivity l = open(next(shop));
        ((EditText) l.findViewById(R.id.edt_register_code)).setText("91350200MA2XXXXX1Y");
        // The code waits for the photo.
        assertFalse(l.findViewById(R.id.tv_operate).isEnabled());
        tap(l.findViewById(R.id.rl_upload_license));
        pickImage(l);
        // The button turns on and the success tip shows only once the picked photo has been taken
        // in.
        Wait.until(() -> l.findViewById(R.id.tv_operate).isEnabled());
        assertEquals(View.VISIBLE, l.findViewById(R.id.tv_success_tips).getVisibility());
        tap(l.findViewById(R.id.tv_operate));
        // Returns the ID-card screen, the next step after the licence.
        return open(next(l));
    }

    @Test
    public void helpLicense_uploadsTheLicencePhotoThenItsCode() throws Exception {
        // The merchant's ID-card screen is titled step 3 of 3.
        assertEquals("3/3 实名信息", licence().getMyTitle());
        JsonObject licence = account(backend, "10003").getAsJsonObject("auth").getAsJsonObject("licenseParam");
        assertEquals("91350200MA2XXXXX1Y", licence.get("businessLicense").getAsString());
        // The saved URL must name a file the backend holds.
        assertTrue(backend.backend.file(licence.get("url").getAsString()) != null);
    }

    /** Uploads both sides of a card, picks its start date, marks it long-term and types the holder. */
    private static void fillCard(HelpIdcardInfoActivity id, String number) throws Exception {
        tap(id.findViewById(R.id.rl_card_front));
        pickImage(id);
        // Each side waits for its own tip, tv_success_tips_front for the front and tv_success_tips
        // for the back, before the next pick.
        Wait.until(() -> id.findViewById(R.id.tv_success_tips_front).getVisibility() == View.VISIBLE);
        tap(id.findViewById(R.id.rl_card_reverse));
        pickImage(id);
        Wait.until(() -> id.findViewById(R.id.tv_success_tips).getVisibility() == View.VISIBLE);
        // pickDate sets the start date through the date picker, and ticking long-term fills the
        // end date with 长期有效.
        pickDate(id.findViewById(R.id.tv_start_date), LocalDate.of(2015, 3, 1));
        tap(id.findViewById(R.id.cb_long_term_effective));
        assertEquals("长期有效", text(id, R.id.tv_end_date));
        // The button follows the name and number fields, filled last.
        ((EditText) id.findViewById(R.id.edt_name)).setText("陈小店");
        assertFalse(id.findViewById(R.id.tv_operate).isEnabled());
        ((EditText) id.findViewById(R.id.edt_idcard)).setText(number);
        assertTrue(id.findViewById(R.id.tv_operate).isEnabled());
    }

    @Test
    public void helpIdcard_uploadsBothSidesAndHandsTheMerchantsApplicationIn() throws Exception {
        // Runs the shop and licence steps first and lands on the ID-card screen.
        HelpIdcardInfoActivity id = licence();
        fillCard(id, "35020319850505123X");
        tap(id.findViewById(R.id.tv_operate));
        // Submitting the last step opens the success screen.
        assertEquals(SuccessTipsActivity.class.getName(), next(id).getComponent().getClassName());
        JsonObject auth = account(backend, "10003").getAsJsonObject("auth");
        JsonObject card = auth.getAsJsonObject("idcardParam");
        // The stored card holds the typed name and number, the picked start date, 长期有效 as end and
        // validType 2.
        assertEquals("陈小店 35020319850505123X 2015-03-01 长期有效 2", card.get("userName").getAsString() + " "
                + card.get("idCard").getAsString() + " " + card.get("validStartTime").getAsString() + " "
                + card.get("validEndTime").getAsString() + " " + card.get("validType").getAsString());
        // Handing in leaves the stored status at 1 and authStatus at 3.
        assertEquals("1 3", auth.get("status").getAsString() + " " + auth.get("authStatus").getAsString());
    }

    // A sub-agent's card alone (1/1), checked by the server, then the way home
    @Test
    public void helpIdcard_aSubAgentsCardIsAllHisApplicationNeeds() throws Exception {
        JsonObject auth = account(backend, "20006").getAsJsonObject("auth");
        // With status 3 the sub-agent's progress view leads straight to the ID-card screen.
        auth.addProperty("status", 3);
        HelpIdcardInfoActivity id = entry("20006", R.id.tv_progress);
        assertEquals("1/1 实名信息", id.getMyTitle());
        fillCard(id, "3502031985050512");
        tap(id.findViewById(R.id.tv_operate));
        // The 16-character number turns the button on but is refused as malformed; the
        // 18-character one below passes.
        toast("身份证号码格式错误");
        ((EditText) id.findViewById(R.id.edt_idcard)).setText("350203198505051234");
        tap(id.findViewById(R.id.tv_operate));
        SuccessTipsActivity done = open(next(id));
        // Status becomes 1 and the stored card number is the corrected one.
        assertEquals("1 350203198505051234", auth.get("status").getAsString() + " "
                + auth.getAsJsonObject("idcardParam").get("idCard").getAsString());
        tap(done.findViewById(R.id.tv_operate));
        assertEquals(HomeActivity.class.getName(), next(done).getComponent().getClassName());
        // The success screen's button leads home and closes that screen.
        assertTrue(done.isFinishing());
    }
}
