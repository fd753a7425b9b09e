/*
 * Three strings; bindAt holds a time as text and is not parsed.
 */
package com.fenvalin.redianbusiness.module.entity;

public class CustomerInfo {

    public String bindAt;
    public String customerType;
    public String openId;
}
