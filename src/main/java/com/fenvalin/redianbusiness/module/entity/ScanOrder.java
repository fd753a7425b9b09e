/*
 * Holds one page of scan-code orders with its paging counts. Each Bean in list gives one order's
 * shop, table number, order number, creation time, paid price and goods.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class ScanOrder {

    public int total;
    public List<Bean> list;
    public int pageSize;
    public int currentPage;
    public int pages;

    public static class Bean {
        public String shopName;
        public long createdAt;
        public String tableNo;
        /**
         * Kept as BigDecimal so the paid amount holds exact decimal digits.
         */
        public BigDecimal payPrice;
        public String orderNo;
        public List<ScanCodeGoods> goodsList;
    }
}
