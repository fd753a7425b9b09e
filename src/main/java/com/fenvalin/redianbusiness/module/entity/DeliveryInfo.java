/*
 * Delivery settings: a BigDecimal cost rate, a city flag, cost and scope strings, an int type and
 * a list of DeliveryList.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class DeliveryInfo {

    public BigDecimal deliveryCostRate;
    public boolean inDadaCity;
    public String address;
    public String deliveryCostMin;
    public String deliveryScope;
    public int deliveryType;
    public List<DeliveryList> dadaDeliveryList;
}
