/*
 * Serializable settings summary: a work group code and four status codes, with the merchant base
 * profile nested.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class MerchantSettingInfo implements Serializable {

    public int workGroup;
    public int baseInfoStatus;
    public int licenseInfoStatus;
    public int userInfoStatus;
    public int foodLicenseStatus;

    public MerchantBaseInfo baseInfo;
}
