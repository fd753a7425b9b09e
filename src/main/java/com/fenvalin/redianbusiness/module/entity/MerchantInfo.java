/*
 * Serializable shop profile with category name, logo, texts, poster, work state and working hours.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantInfo implements Serializable{

    public String shopId;
    public String categoryName;
    public String logoUrl;
    public String title;
    public String intro;
    public String notice;
    public String topPosterPic;
    public int inWork;
    public boolean workAllDay;
    /**
     * Starts as an empty list so a new instance can be iterated at once; shopPicList has no
     * default and may be null.
     */
    public List<MerchantWorkTime> workTimeList = new ArrayList<>();
    public List<String> shopPicList;
}
