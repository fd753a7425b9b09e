package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the Tencent X5 (TBS) SDK's entry point (com.tencent.smtt.sdk). There is no X5 core
 * here: initialisation reports on the main thread that the core step is done and that the web
 * views run on the system WebView (onViewInitFinished(false)).
 */
public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** Without an X5 core these settings have nothing to change. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
