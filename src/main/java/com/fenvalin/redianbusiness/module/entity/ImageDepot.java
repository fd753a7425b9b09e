/*
 * One page of ImageInfo results with total, page number, page size and page count.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class ImageDepot {

    public int total;
    public int currentPage;
    public int pageSize;
    public int pages;
    public List<ImageInfo> list;
}
