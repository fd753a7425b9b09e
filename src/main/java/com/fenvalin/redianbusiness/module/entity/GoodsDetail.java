package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

/**
 * The detail of one goods item as the server returns it; the takeaway goods edit screen fills its
 * fields from it. The spec and attribute lists are null when the server sends none.
 */
public class GoodsDetail {

    private String goodsId;
    private int goodsCategoryId;
    private String goodsCategoryName;
    private String goodsName;
    private String goodsImg;
    private String goodsDesc;
    private int upShelf;
    private int isSellOut;
    private List<GoodsSpecList.Bean> takeOutGoodsSpecResultList;
    private List<GoodsAttributeInfo> takeOutGoodsAttrResultList;

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getUpShelf() {
        return upShelf;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public List<GoodsSpecList.Bean> getTakeOutGoodsSpecResultList() {
        return takeOutGoodsSpecResultList;
    }

    public List<GoodsAttributeInfo> getTakeOutGoodsAttrResultList() {
        return takeOutGoodsAttrResultList;
    }
}
