/*
 * Serializable holder of one bound virtual mobile number.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class VirtualMobileInfo implements Serializable {

    public String virtualMobile; //绑定手机号
}
