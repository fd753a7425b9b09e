/*
 * Summary whose detailList nests further RebateSubsidiary objects, so one type serves both the
 * summary and each detail row. The order counts and lastMonthRebateNum are Strings while the other
 * amounts are doubles, so combining them needs a parse first.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class RebateSubsidiary {

    /**
     * yesterdayOrderNum : 100
     * dayOrderNum : 100
     * dayRebateNum : 100
     * yesterdayRebateNum : 100
     * monthRebateNum : 100
     * orderTime : 2019年3月
     * rebateSum : 1000000
     * detailList : [{}]
     */

    public String yesterdayOrderNum;
    public String dayOrderNum;
    public double dayRebateNum;
    public double yesterdayRebateNum;
    public double monthRebateNum;
    public String orderTime;
    public double rebateSum;
    public String lastMonthRebateNum;
    public double commissionPrice;
    public List<RebateSubsidiary> detailList;

}
