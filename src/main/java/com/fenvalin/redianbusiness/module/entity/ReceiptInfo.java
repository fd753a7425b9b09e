/*
 * Wraps a ReceiptCode with an int status and a boolean switch. receiptCode reads null until set.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ReceiptInfo {

    /**
     * receiptCode : {}
     * enterStatus : 0
     * openReceipt : true
     */

    public ReceiptCode receiptCode;
    public int enterStatus;
    public boolean openReceipt;
}
