/*
 * A code and its description as two public strings, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BankAccount {

    public String code;
    public String desc;
}
