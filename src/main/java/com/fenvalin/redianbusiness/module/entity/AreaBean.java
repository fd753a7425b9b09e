/*
 * Named entry with an id and an isSelect flag that defaults to false.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AreaBean {
    public String name;
    public String id;
    public boolean isSelect;
}
