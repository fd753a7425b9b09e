/*
 * Wraps a single list of ProxyCommission entries, which stays null until assigned.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AgentCommission {

    public java.util.List<ProxyCommission> list;

}
