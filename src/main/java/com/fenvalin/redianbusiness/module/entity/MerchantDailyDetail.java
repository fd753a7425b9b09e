/*
 * Daily detail rows in detailList with their overall fee in allFee.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class MerchantDailyDetail {

    public double allFee;
    public List<DailyDetail> detailList;
}
