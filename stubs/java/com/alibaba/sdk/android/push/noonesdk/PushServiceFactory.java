package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for the Aliyun push SDK's entry point (com.alibaba.sdk.android.push.noonesdk). There is
 * no push server: registration answers on the main thread with the run's device id, the system
 * property {@code alipush.deviceId}, or, without it, an id made once per install and kept in the
 * app's preferences. When the system property {@code alipush.registerError} is set, registration
 * fails with that error code instead. From registration until turnOffPushChannel the push channel
 * is open and MessageReceiver passes on what a run delivers.
 */
public class PushServiceFactory {
    public static final String PROPERTY_DEVICE_ID = "alipush.deviceId";
    public static final String PROPERTY_REGISTER_ERROR = "alipush.registerError";

    private static final Service SERVICE = new Service();

    public static void init(Context context) {
        AmsGlobalHolder.setAndroidContext(context);
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** Whether the channel is open, so that a delivered message reaches the app. */
    public static boolean isChannelOpen() {
        return SERVICE.channelOpen;
    }

    private static final class Service implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private Context context;
        private String deviceId;
        private boolean channelOpen;

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (this.context == null) {
                init(context);
            }
            final String error = System.getProperty(PROPERTY_REGISTER_ERROR);
            main.post(() -> {
                if (!TextUtils.isEmpty(error)) {
                    deviceId = null;
                    channelOpen = false;
                    if (callback != null) {
                        callback.onFailed(error, "registration refused (" + PROPERTY_REGISTER_ERROR + ")");
                    }
                    return;
                }
                deviceId = System.getProperty(PROPERTY_DEVICE_ID);
                if (TextUtils.isEmpty(deviceId)) {
                    SharedPreferences prefs = this.context.getSharedPreferences("alipush_stand_in", Context.MODE_PRIVATE);
                    deviceId = prefs.getString("device_id", null);
                    if (deviceId == null) {
                        deviceId = UUID.randomUUID().toString().replace("-", "");
                        prefs.edit().putString("device_id", deviceId).apply();
                    }
                }
                channelOpen = true;
                if (callback != null) {
                    callback.onSuccess("success");
                }
            });
        }

        /** Null until a registration succeeded. */
        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void turnOffPushChannel(final CommonCallback callback) {
            channelOpen = false;
            if (callback != null) {
                main.post(() -> callback.onSuccess("success"));
            }
        }
    }
}
