/*
 * Holds an int type and two BigDecimal amounts. Nothing ties which amount is set to the value of
 * type.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class ReceiveObject {
    /**
     * 0为立减，1为折扣券
     */
    public int type;
    public BigDecimal price;
    public BigDecimal discountRatio;
}
