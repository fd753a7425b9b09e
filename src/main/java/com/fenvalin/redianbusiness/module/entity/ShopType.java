/*
 * Pairs a shop type code string with its display text.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ShopType {

    /**
     * code : 4
     * desc : 团购
     */

    public String code;
    public String desc;
}
