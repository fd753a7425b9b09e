/*
 * Serializable record of identity card data: holder name, card number, validity type and dates,
 * and three image URLs.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class IdcardInfo implements Serializable {
    public String userName;
    public String idCard;
    public int validType;
    public String validStartTime;
    public String validEndTime;
    public String faceUrl;
    public String backUrl;
    public String handIdcardFaceUrl;
}
