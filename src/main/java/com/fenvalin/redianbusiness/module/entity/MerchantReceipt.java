/*
 * Wraps a list of Settle entries holding finance statistics.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class MerchantReceipt {

    public List<Settle> financeStatisticsList;
}
