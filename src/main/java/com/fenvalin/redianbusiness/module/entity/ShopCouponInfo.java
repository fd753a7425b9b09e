/*
 * Result of checking coupons by scan. scanCheckResult is the outcome code and scanCheckResultDesc
 * is its text, quantity counts the coupons written off, and each CouponInfoDetail gives one
 * coupon's code, goods name, payment and fee split.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class ShopCouponInfo {

    public String scanCheckResultDesc;
    public List<CouponInfoDetail> couponInfoDetails;
    public String orderNo;
    public int scanCheckResult;//0 使用成功 , 1 不属于本店，2 服务类错误 ，3 找不到支付单号
    public int couponPlatformFlag;
    public int quantity;      //总共 核销了多少张券
    public static class CouponInfoDetail {

        public String couponCode;
        public String goodsName;
        public double payment;
        public double merchantFee;
        public double platformFee;
        public double umsFee;
        public double commissionFee;
        public List<ServiceInfo> serviceInfo;

    }

}
