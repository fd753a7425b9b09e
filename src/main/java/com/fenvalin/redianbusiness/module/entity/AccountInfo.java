/*
 * Mutable account record whose fields are all public and which has no methods, so any code holding
 * a reference can change them. Strings default to null, and int fields such as role and version
 * default to 0 until set.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AccountInfo {

    public String accountId;
    public String tenantId;
    public int accountType;
    public String accountUid;
    public String mobile;
    public String inviteCode;
    public String fatherInviteCode;
    public String fatherWeixinCode;
    public String fatherAid;
    public int role;
    public int version;

    public String accountInfoId;
    public String username;
    public int buStatus;
    public int buSite;
    public String nickname;
    public int sex;
    public String birthday;
    public String avatar;
    public String signature;
    public String regionCode;
    public String country;
    public String province;
    public String city;
    public String area;
    public String extBizData;
    public String weixinCode;

}
