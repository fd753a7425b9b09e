package com.alibaba.sdk.android.ams.common.global;

import android.content.Context;

/**
 * Stand-in for the Aliyun push SDK's global holder (com.alibaba.sdk.android.ams.common.global): the
 * package of the app the push SDK was initialised in (PushServiceFactory.init), null before that.
 */
public class AmsGlobalHolder {
    private static Context sContext;

    public static void setAndroidContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getPackageName() {
        return sContext == null ? null : sContext.getPackageName();
    }
}
