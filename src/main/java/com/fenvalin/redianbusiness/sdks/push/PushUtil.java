/*
 * Routes push events for the app. Base forwards setup, the device ID and logout to AliPushSDK.
 * Message parses pass-through payloads as JSON and hands configuration pushes to AppConfigSDK.
 * Rount parses a notification's extra data in two layers and, when AppUtils reports a state above
 * 1, starts the app's launch intent.
 */
package com.fenvalin.redianbusiness.sdks.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bisinuolan.sdk.appconfig.AppConfigSDK;
import com.google.gson.Gson;
import com.fenvalin.redianbusiness.base.util.AppUtils;
import com.fenvalin.redianbusiness.sdks.Jpush.PushMessage;
import com.fenvalin.redianbusiness.sdks.alipush.AliPushSDK;
import com.fenvalin.redianbusiness.sdks.alipush.BaseMessage;
import com.fenvalin.redianbusiness.sdks.alipush.DataMessage;

public class PushUtil {


    public static class Base {

        public static void init(Application context) {
            AliPushSDK.init(context);
        }

        public static String getId() {
            return AliPushSDK.getId();
        }

        public static void logout() {
            // Passes null, so no callback is given to clearPush.
            AliPushSDK.clearPush(null);
        }

    }


    public static class Message {

        /**
         * 透传
         *
         * @param payload
         */
        public static void onReceive(String payload) {
            try {
                if (!TextUtils.isEmpty(payload)) {
                    // Malformed JSON, or a data value that cannot be turned into a String, throws
                    // into the catch below instead of escaping. For example, a payload with type 1
                    // reaches onConfigPush.
                    PushMessage msg = new Gson().fromJson(payload, PushMessage.class);
                    if (msg.type == Type.Config) {
                        onConfigPush((String) msg.data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        interface Type {
            /**
             * Type value that marks a payload as a configuration update; onReceive ignores
             * payloads of any other type.
             */
            int Config = 1;
        }

        /**
         * 推送配置
         *
         * @param msg
         */
        public static void onConfigPush(String msg) {
            try {
                if (!TextUtils.isEmpty(msg)) {
                    AppConfigSDK.getInstance().updateByPush(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    public static class Rount {


        /**
         * 处理
         *
         * @param context
         * @param title
         * @param summary
         * @param extraMap
         */
        public static void handel(Context context, String title, String summary, String extraMap) {
            // Parse failures here are not caught, so malformed extraMap JSON throws to the caller.
            // The inner _data string is itself JSON and is parsed a second time into BaseMessage.
            DataMessage dataMessage = new Gson().fromJson(extraMap, DataMessage.class);
            if (dataMessage != null && !TextUtils.isEmpty(dataMessage._data)) {
                BaseMessage baseMessage = new Gson().fromJson(dataMessage._data, BaseMessage.class);
                if (baseMessage == null) {
                    return;
                }

                /**
                 * 存活判断
                 */
                int aliveState = AppUtils.isAppAlive(context, "com.fenvalin.redianbusiness");
                if (aliveState > 1) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.fenvalin.redianbusiness");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity, such as a receiver or service.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                }

            }
        }
    }
}
