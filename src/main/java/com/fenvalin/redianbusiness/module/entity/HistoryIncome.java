/*
 * Holds one period label together with its total fee.
 */
package com.fenvalin.redianbusiness.module.entity;

public class HistoryIncome {
    public String years;
    public double totalFee;
}
