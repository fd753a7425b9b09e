/*
 * Three public counters with no logic: rebateNum is a double and the others are int.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AgentHomeInfo {

    public double rebateNum;
    public int addMerchantNum;
    public int addProxyNum;

}
