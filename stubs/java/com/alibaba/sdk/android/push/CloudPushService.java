package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for the Aliyun push SDK's service (com.alibaba.sdk.android.push); see
 * PushServiceFactory for how the stand-in registers and MessageReceiver for how a run delivers a
 * message.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void turnOffPushChannel(CommonCallback callback);
}
