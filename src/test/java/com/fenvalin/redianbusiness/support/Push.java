package com.fenvalin.redianbusiness.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.robolectric.RuntimeEnvironment;

/** The push channel: hands a pass-through message to the app's push receiver. */
public final class Push {

    /** A message with that title (an order event, or "config") and content (the order number, or the config). */
    public static void message(String title, String content) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", title).putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
