/*
 * A merchant name and a receipt code string in public fields.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ReceiptCode {

    public String merchantName;
    public String receiptCode;
}
