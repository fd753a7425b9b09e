/*
 * Serializable merchant base profile: location split into province, city, area, address and house
 * number, coordinates kept as strings, nickname, mobile, shop title and logo, plus a failure
 * reason and an application reason with picture URLs.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

public class MerchantBaseInfo implements Serializable {
    public String province;
    public String city;
    public String area;
    public String address;
    public String houseNumber;
    public String longitude;
    public String latitude;
    public String nick;
    public String mobile;
    public String shopTitle;
    public String shopLogoPic;
    public String failedReason;
    public List<String> applyReasonPic;
    public String applyReason;
}
