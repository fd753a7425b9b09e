package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

/**
 * 后厨-服务人员数据对象
 * 对应服务端 SalesclerkInfoDTO
 */
public class SalesclerkInfo {
    /**
     * clerkInfoList
     * Array [对象] SalesclerkInfo.Bean
     * clerkNum
     * Integer 员工数
     */
    public List<Bean> clerkInfoList;
    /**
     * clerkNum is supplied separately and is not derived from clerkInfoList, which stays null
     * until assigned.
     */
    public int clerkNum;

    /**
     * 店员信息Bean 对应 ClerkInfo
     */
    public static class Bean {
        /**
         * accountId	[商家id]_[服务包id]
         * String	后厨(商家)Id
         * addTime	店员加入时间
         * long	milliseconds
         * mobile	手机号
         * String	手机号
         * name	名称
         * String	名称
         */
        public String accountId;
        public long addTime;
        public String mobile;
        public String name;
    }
}
