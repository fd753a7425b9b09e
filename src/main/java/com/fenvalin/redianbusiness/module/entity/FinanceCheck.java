/*
 * A double total income and a date, with a nested FinanceStatistics page.
 */
package com.fenvalin.redianbusiness.module.entity;

public class FinanceCheck {
    public double totalIncome;
    public String date;
    public FinanceStatistics pageModel;
}
