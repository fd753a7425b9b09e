/*
 * A total count beside a list of CustomerInfo; nothing here keeps total equal to the list size.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Customer {

    public int total;
    public java.util.List<CustomerInfo> list;
}
