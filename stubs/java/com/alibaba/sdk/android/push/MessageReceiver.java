package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * Stand-in for the Aliyun push SDK's message receiver (com.alibaba.sdk.android.push). The app's
 * subclass is listed in the manifest for the two actions below; a run delivers a message by
 * broadcasting one of them to the app's package:
 * <ul>
 * <li>{@link #ACTION_MESSAGE} with extras {@code title}, {@code content} (and optionally
 * {@code messageId}): a pass-through message, handed to {@link #onMessage};</li>
 * <li>{@link #ACTION_NOTIFICATION_OPENED} with extras {@code title}, {@code summary},
 * {@code extraMap} (JSON): the user opened a notification, handed to
 * {@link #onNotificationOpened}.</li>
 * </ul>
 * Nothing is handed on while the push channel is closed (before registration or after
 * turnOffPushChannel).
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushServiceFactory.isChannelOpen()) {
            return;
        }
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"),
                    intent.getStringExtra("title"), intent.getStringExtra("content")));
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"),
                    intent.getStringExtra("summary"), intent.getStringExtra("extraMap"));
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
