/*
 * Holds a single URL string in one field.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Url {

    public String url;
}
