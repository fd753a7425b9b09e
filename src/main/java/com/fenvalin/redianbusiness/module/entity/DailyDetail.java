/*
 * Mixes BigDecimal amounts with a double totalFee, so sums across them need a type conversion.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class DailyDetail {
    public BigDecimal totalAmount;
    public double totalFee;
    public String shopType;
    public BigDecimal umsFee;
    public BigDecimal platformFee;
}
