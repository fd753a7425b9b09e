/*
 * Serializable license record: its dates and codes stay strings and only licenseType is an int, so
 * no date parsing or validation happens here.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class FoodLicenseInfo implements Serializable {
    public String url;
    public String legalPerson;
    public String licenseAddress;
    public String licenseCode;
    public String licenseEnd;
    public String licenseName;
    public int licenseType;
    public String licenseBuildDate;
    public String licenseBegin;
    public String verifyDate;
    public String licenseIssuedBy;
}
