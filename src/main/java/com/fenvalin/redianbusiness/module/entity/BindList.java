/*
 * Holds a total count and a list of nested Bean entries, each describing one customer.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BindList {

    public java.util.List<Bean> customers;
    public int total;

    public static class Bean {
        public String avatar;
        public String customerNickname;
        public String customerMobile;
        public String integral;
        /**
         * Kept as a long, while validEndTime is a String, so the two times need different
         * handling.
         */
        public long bindTime;
        public String validEndTime;
        public boolean member;
    }
}
