/*
 * Bank name and code, with an isSelect flag that defaults to false.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AuthBankInfo {
    public String bankName;
    public String bankCode;
    public boolean isSelect;
}
