/*
 * Code, category and name strings, plus an isSelect flag that defaults to false.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Category {

    public String code;
    public String category;
    public String name;
    public boolean isSelect;
}
