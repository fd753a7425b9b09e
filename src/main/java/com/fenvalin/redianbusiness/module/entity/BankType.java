/*
 * Three bank name and number strings, with no logic or validation.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BankType {

    public String bankNo;
    public String bankName;
    public String bankFullName;
}
