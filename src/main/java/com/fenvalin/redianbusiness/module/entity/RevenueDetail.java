/*
 * A stored totalAmount plus a page of scan-code order entries with paging counters. totalAmount is
 * not summed from the listed payments.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页-营收详情数据对象
 */
public class RevenueDetail {
    public BigDecimal totalAmount;
    public ScanCodeOrderResult detailResults;

    public static class ScanCodeOrderResult {
        public int pageSize;
        public int total;
        public int currentPage;
        /**
         * Stored as given. For example, total 25 with pageSize 10 would call for 3 pages, but
         * nothing here computes that.
         */
        public int pages;
        public List<ScanCodeOrderDetail> list;
    }

    public static class ScanCodeOrderDetail {
        /**
         * orderNo
         *
         * String	扫码点餐_订单号
         * payment
         *
         * BigDecimal	实收金额
         * createdAt
         *
         * long	下单时间
         * tableNo
         *
         * String	桌号
         */
        public String orderNo;
        public BigDecimal payment;
        public long createdAt;
        public String tableNo;
    }
}
