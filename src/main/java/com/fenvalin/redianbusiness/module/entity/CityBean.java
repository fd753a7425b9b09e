/*
 * Named entry with a selection flag and a nested list of AreaBean.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class CityBean {
    public String name;
    public boolean isSelect;
    public List<AreaBean> cityList;

}
