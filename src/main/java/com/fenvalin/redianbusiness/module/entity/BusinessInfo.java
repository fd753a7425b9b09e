/*
 * Serializable holder for a business's fields, with no logic. It nests PusherInfo, which is also
 * Serializable, so the whole object graph can be serialized.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusinessInfo implements Serializable {
    public String activateTime;
    public int status;
    public String receiptCode;
    public boolean openReceipt;
    public boolean openInStore;
    public String bindTime;
    public String mobile;
    public String name;
    public PusherInfo pusherInfo;
    public BigDecimal inStoreRate;
    public BigDecimal offlineRate;
    public BigDecimal scanRate;
    public int unionpayStatus;

    /**
     * Static nested class, so it holds no reference to an enclosing BusinessInfo and can be
     * created on its own.
     */
    public static class PusherInfo implements Serializable {
        public String accountId;
        public int viewStatus;
        public String name;
        public String unviewableReason;
        public String fatherInviteCode;
    }

}
