/*
 * Result carrying a message string and an int code, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class BindPayCode {

    public String msg;
    public int code;
}
