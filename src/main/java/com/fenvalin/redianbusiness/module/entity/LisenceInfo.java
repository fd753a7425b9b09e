/*
 * Serializable record of a business license: verification date, license image, name, legal person,
 * address, begin, end and build dates, code, type code, issuer and a URL.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class LisenceInfo implements Serializable {

    public String verifyDate;
    public String businessLicense;
    public String licenseName;
    public String legalPerson;
    public String licenseAddress;
    public String licenseBegin;
    public String licenseEnd;
    public String licenseBuildDate;
    public String licenseCode;
    public int licenseType;
    public String licenseIssuedBy;
    public String url;
}
