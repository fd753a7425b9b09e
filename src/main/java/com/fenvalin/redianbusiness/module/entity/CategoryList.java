package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories of a shop. The list is null when the server sends none.
 */
public class CategoryList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, because the category manager hands one category to the edit screen in a
     * Bundle. select only marks the row picked on screen and never comes from the server.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String goodsCategoryName;
        private String goodsCategoryDesc;
        private int sort;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsCategoryDesc() {
            return goodsCategoryDesc;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
