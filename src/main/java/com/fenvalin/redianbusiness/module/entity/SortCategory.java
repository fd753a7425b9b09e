/*
 * Carries a new order of goods categories as a list of id and sort pairs. The list is created
 * lazily, so readers never get null.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortCategory implements Serializable {

    private List<Bean> listParam;

    /**
     * Creates and stores an empty list on first read when none was set, so items added to the
     * returned list stay in this object.
     */
    public List<Bean> getListParam() {
        if (listParam == null) {
            listParam = new ArrayList<>();
        }
        return listParam;
    }

    /**
     * Null is accepted here. The next getListParam call then replaces it with a fresh empty list.
     */
    public void setListParam(List<Bean> listParam) {
        this.listParam = listParam;
    }

    public static class Bean {

        private int goodsCategoryId;
        private int sort;

        public int getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public void setGoodsCategoryId(int goodsCategoryId) {
            this.goodsCategoryId = goodsCategoryId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
