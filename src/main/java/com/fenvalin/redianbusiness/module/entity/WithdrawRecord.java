/*
 * One page of withdrawal records: paging counts and a list of entries. Each entry has an amount
 * and fee as BigDecimal, bank name and number, a status code, a reason and a creation time.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawRecord {

    public int total;
    public int pageSize;
    public int currentPage;
    public int pages;
    public List<Bean> list;

    public static class Bean {

        public BigDecimal amount;
        public long createdAt;
        public String bankName;
        public String bankNo;
        public BigDecimal fee;
        public int status;
        public String reason;
    }
}
