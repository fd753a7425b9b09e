/*
 * Serializable aggregate of nested records such as ShopInfo, IdcardInfo, LisenceInfo and
 * FoodLicenseInfo, plus several int status fields, with no logic. Each nested type must itself be
 * Serializable, or Java serialization throws NotSerializableException once that field is non-null.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    public UnionPayInfo signParam;
    public ShopInfo merchantEnterShopParam;
    public int authStatus;
    public int status;
    public int takeoutStatus;
    public String reason;
    public String url;
    public YinShengParam yinShengRegistryParam;
    public int ysRegistryStatus;
    public IdcardInfo idcardParam;
    public FoodLicenseInfo foodLicenseInfo;
    public LisenceInfo licenseParam;
    public WxApplyMsg wxApplymentMsg;
    public int unionpayStatus;
    public boolean openReceipt;
    public int inStoreStatus;
    public ProofInfo proofInfo;
    public int takeoutSchedule;
    public SupplementInfo supplementInfo;
    public String logoUrl;
}
