/*
 * User profile: nickname, username and real name, avatar, mobile, invite code, role, sex and
 * birthday. It also holds identity card number, validity and issuing station, the WeChat codes,
 * account id and type, and the inviting account with its invite code and bind time.
 */
package com.fenvalin.redianbusiness.module.entity;

public class UserInfo {

    public String nickname;
    public String avatar;
    public String mobile;
    public String username;
    public String inviteCode;
    public int role;
    public long createdAt;
    public String realName;
    public String idCard;
    public int sex;
    public String birthday;
    public String weixinCode;
    public String fatherWeixinCode;
    public String accountId;
    public int accountType;
    public String fatherAid;
    public String fatherInviteCode;
    public long inviteBindTime;

    public String idCardPoliceStation;
    public String idCardValidEndTime;
    public String idCardValidStartTime;
}
