package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean;

/**
 * The image URL of the agent's mini-program share code.
 */
public class QrCodeMini {

    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
