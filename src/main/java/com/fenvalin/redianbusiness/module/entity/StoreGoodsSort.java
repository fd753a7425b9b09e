/*
 * Holds one goods item's id and name with its position in the sort order.
 */
package com.fenvalin.redianbusiness.module.entity;

public class StoreGoodsSort {

    public int sort; //排序

    public String goodsId; //商品id

    public String goodsName; //商品名称
}
