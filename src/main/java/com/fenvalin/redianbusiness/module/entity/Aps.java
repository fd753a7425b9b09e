/*
 * Holds an Alert plus three plain fields, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Aps {
    public Alert alert;
    public int mutable_content;
    public String category;
    public String sound;
}
