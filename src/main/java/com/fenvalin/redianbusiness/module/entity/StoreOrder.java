/*
 * Store order list: listSize with resultList of OrderList entries. Each entry gives an order's
 * amounts and fees, customer and clerk, times, goods name and count, attribute items as
 * ServiceContent, and its coupons as CouponInfo with per-coupon state.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class StoreOrder {

    public int listSize;
    public List<OrderList> resultList;


    public static class OrderList {

        public double actualIncome;
        public String clerkName;
        public double commissionFee;
        public String customerPhone;
        public long orderCreateTime;
        public long couponStateUpdateTime;
        public double payment;
        public double platformServiceCharge;
        public double projectedIncome;
        public String orderNo;
        public double umsFee;
        public String couponCode;
        public int orderGoodsNum;
        public String orderGoodsName;
        public List<ServiceContent> goodsAttrResultList;

        public int couponPlatformFlag;
        public List<CouponInfo> couponInfoList;
    }


    /**
     * One goods attribute of an order: its name and how many of it were ordered.
     */
    public static class ServiceContent {

        public String attrName;
        public int attrNum;

    }


    /**
     * One coupon of the order. couponState is a numeric code and couponStateName is its text form.
     */
    public static class CouponInfo {

        public String id;
        public String couponCode;
        public String orderNo;
        public String shopId;
        public int couponState;
        public String couponStateName;
    }
}
