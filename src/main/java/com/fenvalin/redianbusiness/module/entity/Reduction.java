/*
 * The amounts are Strings, so any comparison with thresholdAmount needs a numeric parse first. The
 * quantities are plain ints.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class Reduction implements Serializable {
    public String thresholdAmount;
    public String fullReductionAmount;
    public String couponDesc;
    public int residueQuantity;
    public int receivedQuantity;
}
