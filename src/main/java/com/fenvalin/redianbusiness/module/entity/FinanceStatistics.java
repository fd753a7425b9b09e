/*
 * Paging fields (current page, page count, page size and total) around a list of DailyEarnings.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class FinanceStatistics {
    public int currentPage;
    public int pages;
    public int pageSize;
    public List<DailyEarnings> list;
    public int total;
}
