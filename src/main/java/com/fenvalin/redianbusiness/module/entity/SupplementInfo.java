/*
 * Serializable supplementary merchant data: parent id, merchant level, work category ids and name,
 * logo, contact and mobile, work times with an all-day flag, and a work group.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

public class SupplementInfo implements Serializable {

    public String parentId;

    public int level;           //商家级别 1·普通商户 2·区域管理 1三级直系商户 2二级非直系商户  3·超级管理员

    public String workCategoryId;

    public String shopLogoPic;

    public String contacter;

    public String mobile;

    public List<MerchantWorkTime> workTimeList;

    public String categoryName;

    public boolean workAllDay;

    public int workGroup = 1;   //默认为1

    /**
     * Several category ids are kept here beside the single workCategoryId.
     */
    public List<String> workCategoryIdList;
}
