/*
 * Two counts held as strings, so callers must parse them before doing arithmetic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class DevelopShopCount {

    public String developCount;
    public String auditSuccessCount;

}
