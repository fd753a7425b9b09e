/*
 * Wraps a single RealNameAuthInfo field, which is null until set.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Authentication {
    public RealNameAuthInfo authentication;

}
