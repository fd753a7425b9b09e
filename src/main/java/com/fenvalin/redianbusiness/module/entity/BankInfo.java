/*
 * A code paired with a branch name, both plain strings.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BankInfo {
    public String code;
    public String bankBranchName;
}
