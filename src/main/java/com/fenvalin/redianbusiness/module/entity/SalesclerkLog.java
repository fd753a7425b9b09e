package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

/**
 * 消费核销日志数据对象
 * 后厨-消费核销与日志
 */
public class SalesclerkLog {
    /**
     * currentPage	0	currentPage	Integer	页码
     * List	list	list	Array	列表	array 对象 SalesclerkLog.Bean
     * MemberOrder SalesclerkLog 的属性，对应DTO 的属性
     * pageSize	10	pageSize	Integer	每页记录数
     * pages	1	pages	Integer	总页数
     * total	1	total	Integer	总记录数
     */
    public int currentPage;
    /**
     * list holds only the current page of at most pageSize entries, while total counts records
     * across all pages.
     */
    public List<Bean> list;
    public int pageSize;
    public int pages;
    public int total;


    /**
     * 核销日志Entity，属性对应SalesclerkLogEntity
     */
    public static class Bean {
        /**
         * clerkName	核销员名称	clerkName	String
         * couponCodeList	订单号列表	couponCodeList	list
         * couponCodeNum	数量	couponCodeNum	Integer
         * operationType	操作类型	operationType	Integer
         * 1-查看   3 核销 4重新接入
         * verificationTime	操作时间	verificationTime	long
         */
        public String clerkName;
        public List<String> couponCodeList;
        /**
         * couponCodeNum is sent separately and is not computed from couponCodeList.size().
         */
        public int couponCodeNum;
        public int operationType;
        public long verificationTime;
    }

}
