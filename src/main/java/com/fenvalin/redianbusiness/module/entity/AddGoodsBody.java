/*
 * Holds a goods request as plain fields, each with a getter and setter and no other logic. The
 * field names are the keys that CreateGoodsActivity.save puts in its request map, so both describe
 * the same request shape. Fields that are never set stay at 0 or null.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

/**
 * What the scan-order goods screen fills in before adding or updating a goods item. goodsId and
 * upShelf are sent only with an update.
 */
public class AddGoodsBody {

    /**
     * Stays 0 if never set; CreateGoodsActivity refuses to send a category id of 0 or less.
     */
    private int goodsCategoryId;
    private String goodsId;
    private String goodsName;
    private String goodsImg;
    private String goodsDesc;
    private int upShelf;
    /**
     * On the way out the two lists are named ...EntityList, while GoodsDetail receives them back
     * as ...ResultList with the same element types.
     */
    private List<GoodsAttributeInfo> takeOutGoodsAttrEntityList;
    private List<GoodsSpecList.Bean> takeOutGoodsSpecEntityList;

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getUpShelf() {
        return upShelf;
    }

    public void setUpShelf(int upShelf) {
        this.upShelf = upShelf;
    }

    public List<GoodsAttributeInfo> getTakeOutGoodsAttrEntityList() {
        return takeOutGoodsAttrEntityList;
    }

    public void setTakeOutGoodsAttrEntityList(List<GoodsAttributeInfo> takeOutGoodsAttrEntityList) {
        this.takeOutGoodsAttrEntityList = takeOutGoodsAttrEntityList;
    }

    public List<GoodsSpecList.Bean> getTakeOutGoodsSpecEntityList() {
        return takeOutGoodsSpecEntityList;
    }

    public void setTakeOutGoodsSpecEntityList(List<GoodsSpecList.Bean> takeOutGoodsSpecEntityList) {
        this.takeOutGoodsSpecEntityList = takeOutGoodsSpecEntityList;
    }
}
