/*
 * Two BigDecimal figures in public fields, both null until set.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class ProfitData {
   public BigDecimal totalMonth;
   public BigDecimal harvestProportion;
}
