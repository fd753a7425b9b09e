/*
 * Groups Category entries under one category label with a selection flag.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class Industry {
    public String category;
    public boolean isSelect;
    public List<Category> list;


}
