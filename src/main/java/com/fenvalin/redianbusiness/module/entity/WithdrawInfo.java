/*
 * Withdrawable and frozen deposit amounts, both held as exact BigDecimal values.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;

public class WithdrawInfo {
    public BigDecimal withdrawDeposit;// 可提现押金
    public BigDecimal freezeDeposit; // 冻结金额
}
