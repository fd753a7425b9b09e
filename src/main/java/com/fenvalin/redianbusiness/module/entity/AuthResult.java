/*
 * A URL string and an authenticated flag that defaults to false.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AuthResult {
    public String singUrl;
    public boolean authenticated;
}
