package com.fenvalin.redianbusiness.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H-PRINTER: the takeaway receipt as ESC/POS bytes in GBK, and what happens without a printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterUtilsTest {

    private static OrderInfo.ResultListBean order(String orderNoToday, int tableware) {
        return new Gson().fromJson("{\"orderNoToday\":\"" + orderNoToday + "\",\"orderCreateTime\":\"1700001200000\","
                + "\"buyerMemo\":\"不要辣\",\"tablewareNum\":" + tableware + ",\"packingFee\":1.0,\"postFee\":4.0,"
                + "\"fullCutAmount\":3.0,\"payment\":34.0,\"customerAddress\":\"解放路12号\",\"customerPhone\":\"13700000005\","
                + "\"customerName\":\"孙\",\"orderGoodsList\":[{\"goodsName\":\"红烧牛肉面\",\"sku\":\"大份\",\"price\":18.0,\"quantity\":1},"
                + "{\"goodsName\":\"汤\",\"sku\":\"免费\",\"quantity\":1},{\"goodsName\":\"饺子\",\"sku\":\"小\",\"price\":8.5,\"quantity\":2}]}",
                OrderInfo.ResultListBean.class);
    }

    @After
    public void off() {
        Paper.off();
    }

    @Test
    public void receiptLinesAndCommands() throws Exception {
        Paper paper = Paper.connect();
        PrinterUtils.printerOrder(order("", 0), "小明餐馆");
        String r = paper.await("\u001dV\u0000");
        // Reset first; big centred header and title; a long name + sku wraps its amount to the next line.
        assertTrue(r, r.startsWith("\u001b@\n\u001ba\u0001\u001d!\u0010** 热店外卖 **\n\n\u001ba\u0001\u001d!\u0011小明餐馆\n\n"));
        assertTrue(r.contains("备注：不要辣\n"));
        assertTrue(r.contains("红烧牛肉面(大份)\n                  *1      18.0\n"));
        assertTrue(r.contains("饺子(小)    *2      8.5\n"));
        assertTrue("no price, no line", !r.contains("汤("));
        // Fees: the label left, the amount right-aligned on the same line.
        assertTrue(r.contains("包装费                     \u001ba\u00021.0\n"));
        assertTrue(r.contains("配送费                     \u001ba\u00024.0\n"));
        assertTrue(r.contains("店铺满减                    \u001ba\u00023.0\n\n"));
        assertTrue(r.contains("\u001d!\u0011实付     34.0\n"));
        assertTrue(r.contains("地址：解放路12号\n13700000005\n孙先生/女士\n\n\n\n"));
        // Without a number of the day the footer is plain; then feed 48 dots and cut.
        assertTrue(r.endsWith("------------完-------------\n\n\n\n\u001bJ0\u001dV\u0000"));

        PrinterUtils.printerOrder(order("0009", 2), "小明餐馆");
        String second = paper.await("0009完").substring(r.length());
        assertTrue(second.contains("**0009 热店外卖 **") && second.contains("备注：不要辣/2份餐具\n"));
    }

    @Test
    public void lostPrinterDropsTheReceiptWithANotice() throws Exception {
        Paper paper = Paper.connect();
        Paper.off();
        PrinterUtils.printerOrder(order("0001", 0), "小明餐馆");
        assertEquals("请先连接蓝牙打印机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, paper.bytes().length);
    }
}
