/*
 * A double daily receipt total and four int receipt counts, all defaulting to zero.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BusinessHomeInfo {

    public double dayReceiptTotalFee;
    public int takeoutReceiptNum;
    public int scanOrderReceiptNum;
    public int toShopReceiptNum;
    public int scancodeReceiptNum;
}
