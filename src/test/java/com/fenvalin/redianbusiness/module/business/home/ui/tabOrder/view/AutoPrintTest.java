package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.click;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.page;
import static com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Desk.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.Paper;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Push;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New takeaway orders printed on the connected printer without a tap, while auto-accept is on. */
@RunWith(RobolectricTestRunner.class)
public class AutoPrintTest {

    @Rule
    public final BackendRule b = new BackendRule();

    @After
    public void close() {
        Paper.off();
        Desk.close();
    }

    /** A customer pays a new order now. */
    private void paid(String orderNo, String name) {
        JsonObject order = JsonParser.parseString("{\"orderNo\":\"" + orderNo + "\",\"shopId\":\"30001\",\"orderStatus\":2,"
                + "\"orderNoToday\":\"0007\",\"payment\":25.0,\"packingFee\":1.0,\"postFee\":4.0,\"customerName\":\"" + name + "\","
                + "\"customerPhone\":\"13700000010\",\"customerAddress\":\"西溪路7号\",\"buyerMemo\":\"少盐\",\"tablewareNum\":2,"
                + "\"orderCreateTime\":" + System.currentTimeMillis() + ",\"orderGoodsList\":[{\"goodsName\":\"馄饨\",\"sku\":\"小\","
                + "\"price\":10.0,\"quantity\":2}]}").getAsJsonObject();
        b.backend.list("orders").add(order);
    }

    @Test // N-AUTOPRINT-NEW
    public void newOrderIsPrintedWhileAutoAcceptIsOn() throws Exception {
        b.backend.find("shops", "shopId", "30001").addProperty("autoReceive", true);
        Paper paper = Paper.connect();
        paid("60011", "陈先生");
        OrderManageFragment orders = Desk.tab(b, 1, OrderManageFragment.class);
        View all = page(page(orders, OrderFragment.class, 0), CommonOrderFragment.class, 0).getView();
        Wait.until(() -> row(all, R.id.recyclerview, "陈先生"));

        Push.message("NEW_ORDER", "60011");
        String receipt = paper.await("完-");
        assertTrue(b.paths().contains("GET order/v1/merchant/order/refreshOrder"));
        assertTrue(receipt, receipt.startsWith("\u001b@\n") && receipt.endsWith("\u001bJ0\u001dV\u0000"));
        for (String line : new String[]{"**0007 热店外卖 **", "小明餐馆\n", "备注：少盐/2份餐具\n", "馄饨(小)    *2      10.0\n",
                "实付     25.0\n", "地址：西溪路7号\n", "陈先生先生/女士", "------------0007完-------------"}) {
            assertTrue(line, receipt.contains(line));
        }

        // The merchant turns auto-accept off: the next new order is left for a tap.
        HomeActivity home = (HomeActivity) Desk.host.get();
        home.tab_bottom.getTabAt(0).select();
        android.support.v4.app.Fragment work = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkSpaceFragment).findFirst().get();
        click(page(work, NewOrderFragment.class, 0).getView().findViewById(R.id.switch_auto_receive));
        Wait.until(() -> !b.backend.find("shops", "shopId", "30001").get("autoReceive").getAsBoolean());
        int asked = b.paths().size();
        int printed = paper.bytes().length;
        paid("60012", "林女士");
        Push.message("NEW_ORDER", "60012");
        Desk.pull(all.findViewById(R.id.refreshLayout));
        Wait.until(() -> row(all, R.id.recyclerview, "林女士"));
        assertFalse(b.paths().subList(asked, b.paths().size()).contains("GET order/v1/merchant/order/refreshOrder"));
        assertEquals(printed, paper.bytes().length);
    }
}
