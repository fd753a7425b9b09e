/*
 * Message type, order number and fee, all plain strings, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Data {
    public String msgType;
    public String orderNo;
    public String totalFee;
}
