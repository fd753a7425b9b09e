/*
 * Category tree node: subList holds child categories of the same type, alongside parentId, level,
 * sort order, group and a selection flag.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class MerchantCategory {

    public String id;
    public String parentId;
    public String name;
    public int sort;
    public int categoryGroup;
    public int level;
    public List<MerchantCategory> subList;
    public boolean isSelect;
}
