/*
 * Carries a list of AgentInfo entries together with a total count.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

public class HomeInfo {

    public List<AgentInfo> list;
    public int total;
}
