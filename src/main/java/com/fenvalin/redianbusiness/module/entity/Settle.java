package com.fenvalin.redianbusiness.module.entity;

public class Settle {

    /**
     * totalAmount : 总收益
     * monthDay : 结算日期
     * recStatus : 结算状态 0-未结算 1-已结算
     * recFeeAmount : 结算金额
     * totalFee : 商家服务费
     * unRecFeeAmount : 待结算金额
     */

    public double totalAmount;
    public String monthDay;
    public int recStatus;
    public double recFeeAmount;
    public double totalFee;
    public double unRecFeeAmount;
    /**
     * isToday is not in the field list above; it stays false unless set.
     */
    public boolean isToday;
}
