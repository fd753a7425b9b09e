/*
 * Serializable activity record with a BigDecimal rebate condition, long start and end dates and a
 * list of Reduction details. Reduction must also be Serializable for this object to serialize
 * while the list holds entries.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FullReduction implements Serializable {

    public String activityName;
    public String activityId;
    public String discountDesc;
    public int activityStatus;
    public int quantity;
    public BigDecimal rebateConditionAmount;
    public long startDate;
    public int useDays;
    public long endDate;
    public String activityBizType;
    public String viewShowFormat;
    public List<Reduction> activityDetailList;
    public boolean isVisable;
}
