/*
 * Six plain string fields, including platform identifiers and a token, with no logic.
 */
package com.fenvalin.redianbusiness.module.entity;

public class Bing {
    public String avatar;
    public String nickname;
    public String platformOpenId;
    public String platformUnionId;
    public String platformToken;
    public String authPlatform;
}
