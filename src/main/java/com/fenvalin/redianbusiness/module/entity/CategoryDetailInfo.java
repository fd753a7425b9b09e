/*
 * Serializable bean whose private fields are reached only through plain getters and setters that
 * add no checks. id defaults to 0 and the two strings to null until set.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class CategoryDetailInfo implements Serializable{

    private String goodsCategoryDesc;
    private String goodsCategoryName;
    private int id;

    public String getGoodsCategoryDesc() {
        return goodsCategoryDesc;
    }

    public void setGoodsCategoryDesc(String goodsCategoryDesc) {
        this.goodsCategoryDesc = goodsCategoryDesc;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
