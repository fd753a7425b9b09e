/*
 * One page of store goods: paging counts plus a list of Goods. Each item has member and non-member
 * prices, stock, audit state with a refusal cause, sort data and its own sell window.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class StoreGoodsList {

    public int total;
    public int pageSize;
    public int currentPage;
    public int pages;
    public List<Goods> list;

    public static class Goods {

        public int sort;
        public String goodsImg;
        public BigDecimal notMemberPrice;
        public String goodsName;
        public String goodsId;
        public BigDecimal memberPrice;
        public int upShelf;
        public SellTime sellTime;
        public int shopType;
        public int goodsInventory;
        public boolean showSort;//是否展示排序
        public String goodsDesc;
        public String refuseCause;
        public int auditStatus;
        /**
         * Defaults to 1 rather than 0 whenever an instance is built through its constructor.
         */
        public int source = 1;
    }

    /**
     * Unlike StoreGoodsDetail.SellTime, the times here are strings, so they must be parsed before
     * they are compared.
     */
    public static class SellTime {
        /**
         * startTime : 1569301500000
         * endTime : 1569388020000
         */

        public String startTime;
        public String endTime;
    }
}
