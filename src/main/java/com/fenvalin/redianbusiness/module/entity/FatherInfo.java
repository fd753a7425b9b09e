/*
 * Mobile, account id and name as three plain strings, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class FatherInfo {

    public String mobile;
    public String accountId;
    public String name;
}
