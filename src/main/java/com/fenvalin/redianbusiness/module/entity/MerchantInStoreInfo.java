/*
 * In-store shop profile: id, logo, title, intro, notice, label count, working state and hours,
 * plus menu and album picture URL lists.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class MerchantInStoreInfo {

    public String shopId;
    public String logoUrl;
    public String title;
    public String intro;
    public String notice;
    public int labelNum;
    public int inWork;
    public boolean workAllDay;
    public List<String> menuPicList;
    public List<String> photoAlbum;
    public List<MerchantWorkTime> workTimeList;
}
