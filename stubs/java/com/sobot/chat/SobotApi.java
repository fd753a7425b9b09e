package com.sobot.chat;

import android.content.Context;

/**
 * Stand-in for the Sobot customer-service SDK (com.sobot.chat). There is no Sobot service here, so
 * initialisation has nothing to set up.
 */
public class SobotApi {

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }
}
