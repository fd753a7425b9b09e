/*
 * Version record with several int flags; only force() interprets any of them.
 */
package com.fenvalin.redianbusiness.module.entity;

public class AppVersionInfo {
    public String appVersion;
    public String versionDesc;
    public int forceUpdateFlag;
    public int historyVersionFlag;
    public String appDownloadUrl;
    public String qrCodeImageUrl;
    public int appSource;
    public int appType;
    public int appStatus;

    /**
     * Returns true only when forceUpdateFlag is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean force() {
        return forceUpdateFlag == 1;
    }
}
