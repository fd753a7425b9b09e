/*
 * A date label paired with a double amount, both in public fields.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ProxyCommission {

    public String dateString;
    public double commissionPrice;
}
