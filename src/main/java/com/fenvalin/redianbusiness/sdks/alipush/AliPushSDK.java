package com.fenvalin.redianbusiness.sdks.alipush;

import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.fenvalin.redianbusiness.sdks.log.LogSDK;
import com.fenvalin.redianbusiness.sdks.log.LogTag;

/**
 * 阿里推送: registers the device with the push channel, reads its device id and turns the channel
 * off again.
 */
public class AliPushSDK {

    /**
     * 初始化阿里推送
     *
     * @param context
     */
    public static void init(Application context) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogSDK.d(LogTag.BSNL_PUSH_ALI, "init cloudchannel success, deviceId=" + getId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogSDK.d(LogTag.BSNL_PUSH_ALI, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 设备id, null until registration succeeded
     */
    public static String getId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    /**
     * 关闭推送通道
     *
     * @param callback may be null
     */
    public static void clearPush(CommonCallback callback) {
        PushServiceFactory.getCloudPushService().turnOffPushChannel(callback);
    }
}
