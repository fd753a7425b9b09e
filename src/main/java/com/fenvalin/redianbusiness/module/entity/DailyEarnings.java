/*
 * A double income, with the settlement date and date kept as strings.
 */
package com.fenvalin.redianbusiness.module.entity;

public class DailyEarnings {
    public double totalIncome;
    public String settleDate;
    public String date;
}
