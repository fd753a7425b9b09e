/*
 * Serializable record of a real-name verification, with identity, contact and payout fields, a
 * status and two times. Unlike the long times in other entities, the times here are kept as
 * String. Every field is public and unchecked, so accountType does not stop the bank fields from
 * being set for either type.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class RealNameAuthInfo implements Serializable {
    /**
     * 提现方式 1:微信; 2:银行卡
     */
    public int accountType;
    /**
     * 银行账号
     */
    public String bankCardNo;
    /**
     * 开户行
     */
    public String bankArea;
    /**
     * 银行名称
     */
    public String bankName;
    /**
     * 身份证号
     */
    public String idNumber;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 商户Id
     */
    public String accountId;
    public String tenantId;
    public String id;

    public String authenticationTime;

    public String submitTime;

    public int status;

}
