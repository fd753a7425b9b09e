/*
 * One page of ShopInfo entries with paging counters. total, pages and currentPage are stored as
 * given, not derived from list.size().
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class PusherDevelopShop {
    public List<ShopInfo> list;
    public int total;
    public int pageSize;
    public int currentPage;
    public int pages;

    public static class ShopInfo{
        public String merchantAccountId;
        public long createdAt;
        public String shopName;
        public int status;
    }
}
