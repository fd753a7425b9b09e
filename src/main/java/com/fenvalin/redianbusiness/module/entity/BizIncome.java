/*
 * Income figures held as BigDecimal, along with a ShopType, a percentage string, an order count
 * and a visibility flag.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class BizIncome {
    public boolean isVisable;

    public BigDecimal totalFee;
    public BigDecimal compareFee;

    public ShopType shopType;
    public String percentage;
    public int orderNum;
}
