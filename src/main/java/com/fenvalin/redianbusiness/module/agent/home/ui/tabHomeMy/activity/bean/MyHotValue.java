package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean;

import java.math.BigDecimal;

/**
 * The hot value an account holds.
 */
public class MyHotValue {

    private int accountId;
    private BigDecimal num;

    public int getAccountId() {
        return accountId;
    }

    public BigDecimal getNum() {
        return num;
    }
}
