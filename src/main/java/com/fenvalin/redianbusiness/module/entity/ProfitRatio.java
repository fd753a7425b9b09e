/*
 * Two BigDecimal values in public fields, with no range check on either.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class ProfitRatio {

    public BigDecimal currentProxy;
    public BigDecimal lowerProxy;
}
