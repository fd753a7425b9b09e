/*
 * Withdraw detail entries with a total count. Each Bean holds an exact money amount and balance, a
 * description, plusType and a creation time.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawDetail {

    public int total;
    public List<Bean> list;

    public static class Bean {

        public BigDecimal money;
        public BigDecimal balance;
        public String desc;
        public String plusType;
        public long createdAt;
    }
}
