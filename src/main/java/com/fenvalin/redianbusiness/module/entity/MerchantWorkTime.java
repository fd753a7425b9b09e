/*
 * One working-hours span with start and end times held as strings.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class MerchantWorkTime implements Serializable {

    public String startTime;
    public String endTime;
}
