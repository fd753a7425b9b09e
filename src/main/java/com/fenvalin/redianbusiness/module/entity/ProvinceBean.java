/*
 * One named entry with a selection flag and a list of CityBean. isSelect defaults to false, and
 * nothing here changes it.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class ProvinceBean {


    /**
     * "provinceInfo":{
     * "name":"北京市",
     * "cityList":[{
     * "name":"北京市",
     * "areaList":[{
     * "name":"东城区"
     * }],
     * "createTime":1471503477000
     * }]
     * }
     */
    public String name;
    public boolean isSelect;
    public List<CityBean> cityList;

}
