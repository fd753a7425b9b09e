/*
 * Covers the printer page and the other pages of the My tab: help, about, rules, the certification
 * pages, the older rebate list and submit success. Each test opens a screen from the My tab with
 * MyTab.entry, or directly with MyTab.open, and then checks its views or the Intent it started.
 * web() reads the title and url of the activity a tap started, and found() imitates a Bluetooth
 * discovery broadcast. The printer service lives in static state in PrinterUtils, so the printer
 * test first stops any connection left from before.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.CertificationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.FoodSafeCertificationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.IdentityAuthenticationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.LicenseCertificationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RebateSubsidiaryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SubmitSuccessActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The printer and the My tab's other pages: help, about, rules, certification, the older rebate list, submit success. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        MyTab.closeAll();
    }

    /** The web page the screen opened last (title, url). */
    private static String[] web(Activity from) {
        // Each call consumes the oldest Intent not yet read, so there is one call per tap that
        // starts a page.
        Intent i = shadowOf(from).getNextStartedActivity();
        return new String[]{i.getStringExtra("BSNL_title"), i.getStringExtra("BSNL_url")};
    }

    /** Discovery reports a device, as the system broadcasts it. */
    private static BluetoothDevice found(Activity page, String address, String name) {
        // The device is built from the MAC string and given its name, then broadcast under
        // ACTION_FOUND the way discovery reports it.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        page.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // The looper is run so the page's receiver has handled the broadcast before the caller
        // checks the list.
        MyTab.idle();
        return device;
    }

    @Test
    public void printerIsFoundConnectedAndDisconnected() {
        // The printer service is static: drop a link another test left.
        if (PrinterUtils.getService() != null) {
            PrinterUtils.getService().stop();
        }
        // The Bluetooth and location permissions are granted first; discovery must already be
        // running once the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity page = MyTab.entry(MyTab.myTab(backend), R.id.tv_setting_printer);
        assertEquals("打印机管理", MyTab.text(page, R.id.tv_title));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice device = found(page, "00:11:22:33:44:55", "Printer58");
        // A second device of that name and an unnamed one are not listed.
        found(page, "00:11:22:33:44:66", "Printer58");
        found(page, "00:11:22:33:44:77", null);
        RecyclerView list = page.findViewById(R.id.rv_printers);
        // Only the first device stays listed: the second device with the same name and the unnamed
        // device are not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Printer58", MyTab.text(MyTab.item(list, 0), R.id.tv_base_info_setting));
        // Once a device is listed, the loading view is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_bluetooth_loading).getVisibility());

        MyTab.click(MyTab.item(list, 0));
        Wait.until(() -> PrinterUtils.getService().getState() == 3);
        // Runs main-looper tasks posted up to 800 ms ahead, which the connected status text
        // depends on here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("已连接", MyTab.text(MyTab.item(list, 0), R.id.tv_base_info_status));
        // The connected address is kept in a static field of PrinterUtils.
        assertEquals(device.getAddress(), PrinterUtils.deviceAddress);

        // A connected row asks before it disconnects.
        MyTab.click(MyTab.item(list, 0));
        // Tapping a row that is already connected opens a menu dialog rather than connecting
        // again; its first item disconnects.
        View disconnect = MyTab.item(MyTab.dialogWith(R.id.rv_menu).findViewById(R.id.rv_menu), 0);
        assertEquals("断开连接", MyTab.text(disconnect, R.id.tv_menu));
        MyTab.click(disconnect);
        assertEquals(0, PrinterUtils.getService().getState());
        // After disconnecting, the service state is 0 and the row's status text is empty.
        assertEquals("", MyTab.text(MyTab.item(list, 0), R.id.tv_base_info_status));
    }

    @Test
    public void helpOpensTheWechatPayPages() {
        Activity help = MyTab.entry(MyTab.myTab(backend), R.id.tv_help);
        // Each attempt taps again and reads the Intent it started, returning null while that
        // Intent has no url, so Wait.until retries until a tap opens the page with its url.
        String[] intro = Wait.until(() -> {
            MyTab.click(help, R.id.tv_intro);
            String[] page = web(help);
            return page[1] == null ? null : page;
        });
        assertEquals("什么是微信支付", intro[0]);
        assertEquals("https://app.example/help/wx_pay_what", intro[1]);
        MyTab.click(help, R.id.tv_auth);
        assertEquals("https://app.example/help/wx_pay_auth", web(help)[1]);
    }

    @Test
    public void aboutListsMerchantAgreementsAndOpensOne() {
        Activity about = MyTab.entry(MyTab.myTab(backend), R.id.tv_about_us);
        LinearLayout rows = about.findViewById(R.id.ll_agreement);
        // The agreement rows are added after a reply; four rows are expected, and the privacy
        // policy is the second.
        Wait.until(() -> rows.getChildCount() == 4);
        assertEquals("隐私政策", ((TextView) rows.getChildAt(1)).getText().toString());
        MyTab.click(rows.getChildAt(1));
        assertEquals("https://app.example/agreement/privacy_merchants", web(about)[1]);
    }

    @Test
    public void rulesShowEntryAgreementAndOpenARule() {
        Activity rules = MyTab.entry(MyTab.myTab(backend), R.id.tv_rule);
        Wait.until(() -> "《入驻协议》".equals(MyTab.text(rules, R.id.tv_rule)));
        MyTab.click(rules, R.id.tv_rule);
        assertEquals("https://app.example/agreement/enter_merchants", web(rules)[1]);

        ExpandableListView list = rules.findViewById(R.id.expandable_list);
        // Two rule groups are expected; after group 0 is expanded, its child 1 sits at flat
        // position 2, after the group header at 0 and child 0 at 1.
        Wait.until(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        list.expandGroup(0);
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 1, true, null, list), 2, 0);
        assertEquals("资质要求", web(rules)[0]);
    }

    // No screen opens them; read-only unless BSNL_is_edit.
    @Test
    public void certificationPagesShowReadOnlyOrEditMode() {
        Intent food = new Intent(RuntimeEnvironment.getApplication(), FoodSafeCertificationActivity.class);
        assertEquals("我要修改食品安全认证", MyTab.text(MyTab.open(food), R.id.tv_submit));
        // Copying the Intent leaves the read-only Intent without the extra; with BSNL_is_edit set,
        // the submit text changes and the re-upload control appears.
        Activity foodEdit = MyTab.open(new Intent(food).putExtra("BSNL_is_edit", true));
        assertEquals("提交修改审核", MyTab.text(foodEdit, R.id.tv_submit));
        assertEquals(View.VISIBLE, foodEdit.findViewById(R.id.tv_reload).getVisibility());

        Intent id = new Intent(RuntimeEnvironment.getApplication(), IdentityAuthenticationActivity.class);
        assertEquals("我要修改个人身份信息", MyTab.text(MyTab.open(id), R.id.tv_submit));
        Activity idEdit = MyTab.open(new Intent(id).putExtra("BSNL_is_edit", true));
        // The identity page in edit mode shows its control for re-uploading the reverse side.
        assertEquals(View.VISIBLE, idEdit.findViewById(R.id.tv_reload_negative).getVisibility());

        Activity license = MyTab.open(LicenseCertificationActivity.class);
        assertEquals("营业执照认证", MyTab.text(license, R.id.tv_title));
        assertEquals(View.GONE, license.findViewById(R.id.ll_modify).getVisibility());
        // Only a successful open with a content view is checked for this page.
        assertTrue(MyTab.open(CertificationActivity.class).findViewById(android.R.id.content) != null);
    }

    // No screen opens it.
    @Test
    public void legacyRebatePagerShowsTwoMonthTabs() {
        Activity rebate = MyTab.open(RebateSubsidiaryActivity.class);
        ViewPager pager = rebate.findViewById(R.id.viewpager);
        assertEquals("本月预估", pager.getAdapter().getPageTitle(0));
        assertEquals("上月预估", pager.getAdapter().getPageTitle(1));
        // The pager's page is waited for until it exists, then must hold three rows.
        RecyclerView rows = Wait.until(() -> (RecyclerView) pager.findViewById(R.id.recyclerview));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    // A host calls start(); 返回 goes home.
    @Test
    public void submitSuccessGoesBackHome() {
        // start() is given the application context, and the shadow application records the Intent
        // it fires, which MyTab.open then launches.
        SubmitSuccessActivity.start(RuntimeEnvironment.getApplication());
        Activity done = MyTab.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("提交成功", MyTab.text(done, R.id.tv_title));
        MyTab.click(done, R.id.tv_back);
        // 返回 must start the home screen and also finish the success page.
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
