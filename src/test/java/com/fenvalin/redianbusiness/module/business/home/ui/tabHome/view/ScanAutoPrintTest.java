/*
 * Runs the merchant app under Robolectric against the fake backend held by BackendRule, and checks
 * automatic printing of paid scan orders. Each test seeds orders into the backend's "scanOrders"
 * list, logs in through the splash screen to reach HomeActivity, then pushes a NEW_SCAN_ORDER
 * message for one order number. With a Paper printer connected, the printed text is split into its
 * copies and one copy is checked line by line. Without a printer, a dialog must lead the merchant
 * to the printer manager. After each test, close calls Paper.off and takes the home screen down.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.util.Paper;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.view.SplashActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Push;
import com.fenvalin.redianbusiness.support.Login;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Paid scan orders printed in three copies on the connected printer without a tap. */
@RunWith(RobolectricTestRunner.class)
public class ScanAutoPrintTest {

    @Rule
    public final BackendRule b = new BackendRule();
    /**
     * Set only by home(), and close uses it unconditionally, so every test must call home() before
     * it ends.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void close() {
        Paper.off();
        home.pause().stop().destroy();
    }

    /** The merchant logs in from the launcher and lands on the home screen. */
    private HomeActivity home() {
        // Login.from turns the splash class and the merchant role into the launch intent; setup
        // brings the activity to resumed, and idling the main looper then runs the work it posted.
        home = Robolectric.buildActivity(HomeActivity.class, Login.from(b, SplashActivity.class, Login.MERCHANT)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    /** A customer pays a scan order at a table of the shop. */
    private void paid(String orderNo, long time) {
        // The order number is spliced into the JSON text as it is. The goods add up to the
        // payment: 28.5 × 1 + 2.0 × 4 = 36.5. The middle item has no price, so the print must
        // leave it off.
        b.backend.list("scanOrders").add(JsonParser.parseString("{\"orderNo\":\"" + orderNo + "\",\"shopId\":\"30001\","
                + "\"tableNo\":\"A3桌\",\"payment\":36.5,\"orderCreateTime\":" + time + ",\"goodsList\":["
                + "{\"goodsName\":\"宫保鸡丁\",\"sku\":\"中辣\",\"price\":28.5,\"quantity\":1},"
                + "{\"goodsName\":\"赠品汤\",\"sku\":\"\",\"quantity\":1},"
                + "{\"goodsName\":\"米饭\",\"sku\":\"大碗\",\"price\":2.0,\"quantity\":4}]}"));
    }

    @Test // N-AUTOPRINT-SCAN
    public void paidScanOrderIsPrintedForCustomerFrontDeskAndKitchen() throws Exception {
        // A minute in the past, so the expected order time is fixed before the app reads it.
        long time = System.currentTimeMillis() - 60000;
        paid("S70001", time);
        // A second paid order a second older is never pushed, and the final assertion checks that
        // it is not printed.
        paid("S70002", time - 1000);
        // The printer is connected before the home screen starts, so it already exists when the
        // push arrives.
        Paper paper = Paper.connect();
        home();
        Push.message("NEW_SCAN_ORDER", "S70001");
        // Blocks until the printout contains the kitchen copy's marker, which is the last of the
        // three copies.
        String printed = paper.await("打印联：后厨联");
        // The text before the first marker becomes copies[0], and limit -1 keeps trailing empty
        // parts, so three copies give a length of 4.
        String[] copies = printed.split("打印联：", -1);
        assertEquals(4, copies.length);
        assertTrue(copies[1].startsWith("用户联") && copies[2].startsWith("前台联") && copies[3].startsWith("后厨联"));
        String copy = copies[2];
        // Item lines put name(sku) on one line, with the quantity and price right-aligned below
        // it. The time is formatted to whole seconds in the default zone.
        for (String line : new String[]{"A3桌\n", "小明餐馆\n", "结账清单-已结账\n", "单号：S70001\n",
                "下单时间：" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(time / 1000 * 1000) + "\n",
                "宫保鸡丁(中辣)\n                     *1      28.5\n", "米饭(大碗)\n                     *4      2.0\n",
                "消费合计：                 36.5\n"}) {
            assertTrue(line, copy.contains(line));
        }
        // An item without a price is left off; only the pushed order is printed.
        assertTrue(!printed.contains("赠品汤") && !printed.contains("S70002"));
        // The order details come from the scan order page request, not from the push payload.
        assertTrue(b.paths().contains("GET order/v1/merchant/order/scanOrderPage"));
    }

    @Test
    public void withoutPrinterTheMerchantIsAskedToConnectOne() {
        paid("S70003", System.currentTimeMillis());
        HomeActivity screen = home();
        Push.message("NEW_SCAN_ORDER", "S70003");
        // Polls until the latest dialog is an AlertDialog that is showing; otherwise it returns
        // null so Wait keeps trying.
        AlertDialog ask = Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("请先连接打印机", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the test reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrinterManagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
