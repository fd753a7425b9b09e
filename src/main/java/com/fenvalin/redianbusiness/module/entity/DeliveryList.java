/*
 * Pairs a delivery time string with a list of DeliveryMsg entries.
 */
package com.fenvalin.redianbusiness.module.entity;

public class DeliveryList {
    public String deliveryTime;
    public java.util.List<DeliveryMsg> dadaDeliveryMsgList;
}
