/*
 * Declares the App module's three selectable base URLs (online, test and UAT) for the
 * environmentswitcher annotations. Only the online entry is flagged with isRelease.
 */
package com.fenvalin.redianbusiness.sdks;

import com.zenbetec.environmentswitcher.annotation.Environment;
import com.zenbetec.environmentswitcher.annotation.Module;

public class EnvironmentConfig {

    @Module
    private class App {
        @Environment(alias = "正式", isRelease = true, url = "https://app.example/")
        private String online;
        @Environment(alias = "测试", url = "http://172.16.6.121:9797/")
        private String test;
        @Environment(alias = "UAT", url = "https://app-uat.example/")
        private String uat;
    }
}
