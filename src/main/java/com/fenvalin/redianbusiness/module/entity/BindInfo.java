/*
 * A double withdrawal amount and two int counts, all defaulting to zero.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BindInfo {

    public double withdrawalAmount;
    public int bindCustomerNum;
    public int memberNum;
}
