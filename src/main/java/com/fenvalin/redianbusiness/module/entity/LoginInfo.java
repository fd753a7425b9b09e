/*
 * Login result: first-login and binding flags as ints, plus nested binding, token, account, parent
 * and auth records.
 */
package com.fenvalin.redianbusiness.module.entity;

public class LoginInfo {
    public int firstLogin;
    public int needBing;
    public Bing bingDTO;
    public Token tokenDTO;
    public AccountInfo accountInfoDTO;
    public int userIdentity;
    public FatherInfo fatherInfo;
    public AuthInfo authResult;
}
