/*
 * Two public text fields, title and body, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Alert {
    public String title;
    public String body;
}
