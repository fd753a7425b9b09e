/*
 * One entry of int start and end distances with cost and time strings. Its rate is an int, not a
 * BigDecimal as in DeliveryInfo.
 */
package com.fenvalin.redianbusiness.module.entity;

public class DeliveryMsg {
    public String deliveryCost;
    public String startDeliveryTime;
    public String userDeliveryCost;
    public int endDistance;
    public int startDistance;
    public String merchantDeliveryCost;
    public String endDeliveryTime;
    public int deliveryCostRate;
}
