/*
 * Serializable bank card form data: account type and its name, card number, holder name and id
 * card, and the bank's province, city and type. It also holds the reserved and contact mobiles, an
 * SMS code, and the bankFaceUrl, bankBackUrl and openLicenceUrl fields. Every field is a string.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class YinShengParam implements Serializable {
    public String bankAccountType;          //银行卡类型

    public String bankAccountTypeName;     //银行卡类型名称

    public String bankCardNo;              //银行卡卡号

    public String bankUserName;            //开户人姓名

    public String bankUserIdCard;          //开户人身份证

    public String bankProvince;            //开户银行所在省份

    public String bankCity;                //开户银行所在城市

    public String bankType;               //开户银行名称

    public String bankTypeName;            //开户银行名称

    public String bankMobile;               //预留手机号

    public String mobile;                   //手机号

    public String smsCode;

    public String bankFaceUrl;

    public String bankBackUrl;

    public String openLicenceUrl;
}
