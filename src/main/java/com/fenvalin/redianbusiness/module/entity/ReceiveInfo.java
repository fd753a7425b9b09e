/*
 * A boolean switch plus a time value kept as a String.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ReceiveInfo {
    public boolean autoReceive;
    public String mealOutTime;
}
