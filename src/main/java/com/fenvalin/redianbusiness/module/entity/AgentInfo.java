/*
 * Serializable holder for an agent's fields, with no logic. The three rates are BigDecimal, and
 * authResult nests an AuthInfo, which must itself be Serializable for this object to serialize.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class AgentInfo implements Serializable {
    public String bindDate;
    public String id;
    public String merchantsId;
    public String name;

    public BigDecimal inStoreRate;
    public BigDecimal offlineRate;
    public BigDecimal scanRate;
    public int accountType;
    public AuthInfo authResult;
    public String mobile;
    public String accountId;
    public String applyTime;
    public int role;
}
