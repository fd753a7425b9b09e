/*
 * Income summary: the exact total as a BigDecimal, plus history entries and per-business entries
 * held as HistoryIncome and BizIncome.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

public class StatisticsIncome {

    public BigDecimal totalFee;//总收益
    public List<HistoryIncome> historyIncomeList;//历史收益信息

    public List<BizIncome> bizIncomeList;//当前业务收益
}
