/*
 * Holds an agent count and a merchant count for the home page's proxy progress, as returned by
 * getProxyProgressInfo in IHomePageContract; both default to 0.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean;

public class ProxyProgressInfo {

    private int agentCount;

    private int merchantCount;

    public int getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(int agentCount) {
        this.agentCount = agentCount;
    }

    public int getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }
}
