/*
 * One page of FullReduction results, with the current page, total, page count and page size.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

public class FullReductionResult implements Serializable {

    public int currentPage;
    public int total;
    public int pages;
    public int pageSize;
    public List<FullReduction> list;

}
