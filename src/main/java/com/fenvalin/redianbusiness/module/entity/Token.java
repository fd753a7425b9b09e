/*
 * Login token data: account ids and type, token id with expiry seconds and an expire time string,
 * tenant, site, channel, extra business data and a JWT string.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Token {

    public int accountType;
    public String accountUid;
    public String accountId;
    public String tokenId;
    public long tokenExpirySecond;
    public String tenantId;
    public int buSite;
    public String channel;
    public String extBizData;
    public String expireTime;
    public String jwtToken;
}
