/*
 * Holds one category's goods rows as the server delivers them. Of all the fields, only sort,
 * upShelf, isSellOut and showSort have setters, so these are the values a screen changes on a row
 * in place. Money is held as BigDecimal and the other counts as int.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * The goods of one category. The list is null when the server sends none.
 */
public class SpecifyGoodsList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * upShelf 1 is on the shelf; isSellOut 1 is sold out. showSort only switches the row into
     * sort mode on screen and never comes from the server.
     */
    public static class ListBean {

        private String goodsId;
        private int goodsCategoryId;
        private String goodsName;
        private String goodsImg;
        /**
         * BigDecimal, so the price keeps the exact digits the server sent.
         */
        private BigDecimal price;
        private int sales;
        private int goodsInventory;
        private int shopType;
        /**
         * Settable so a reorder can renumber the rows locally.
         */
        private int sort;
        private int upShelf;
        private int isSellOut;
        /**
         * Defaults to false, so a freshly loaded row starts outside sort mode.
         */
        private boolean showSort;

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public int getGoodsInventory() {
            return goodsInventory;
        }

        public int getShopType() {
            return shopType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getUpShelf() {
            return upShelf;
        }

        /**
         * The shelf and sold-out flags have setters so a row can be flipped in place without
         * reloading the list.
         */
        public void setUpShelf(int upShelf) {
            this.upShelf = upShelf;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public boolean isShowSort() {
            return showSort;
        }

        public void setShowSort(boolean showSort) {
            this.showSort = showSort;
        }
    }
}
