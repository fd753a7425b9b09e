/*
 * Serializable desk code record with bind and isEdit flags, both false by default, plus an int
 * print status.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class DeskCode implements Serializable {
    public String name;
    public String id;
    public String shopId;
    public boolean bind;
    public String codeUrl;
    public int printDeskCodeStatus;
    public boolean isEdit;
}
