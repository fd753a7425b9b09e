/*
 * Serializable bank account details for UnionPay: the opening bank, card number, the province,
 * city and county ids of the bank, the branch name and the reserved mobile.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class UnionPayInfo implements Serializable {

    public String bankNo;                //银行卡开户行

    public String bankCardNo;            //银行卡卡号

    public String shopProvinceId;        //开户银行省ID

    public String shopCityId;            //开户银行城市Id

    public String shopCountryId;         //开户银行县城ID

    public String bankBranchName;        // 开户银行支行名称

    public String mobile;                //预留手机号
}
