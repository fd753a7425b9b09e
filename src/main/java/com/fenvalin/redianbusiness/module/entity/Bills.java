/*
 * Amounts, fee and times are all kept as strings and are never parsed here.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Bills {
    public String actualAmount;
    public String withdrawTime;
    public String fee;
    public String month;
    public String amount;
}
