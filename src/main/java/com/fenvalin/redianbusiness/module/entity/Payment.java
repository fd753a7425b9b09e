/*
 * A stored sum and receipt count with their PayDetail entries. Neither is recomputed from
 * detailList.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class Payment {
    public String sumDate;
    public int receiptNum;
    public double sum;
    public List<PayDetail> detailList;
}
