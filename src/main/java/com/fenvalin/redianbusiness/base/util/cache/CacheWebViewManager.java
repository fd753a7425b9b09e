/*
 * Clears WebView data by deleting its databases through the context and recursively deleting its
 * cache and data directories; it does nothing while the application context is null.
 */
package com.fenvalin.redianbusiness.base.util.cache;

import android.content.Context;

import com.bisinuolan.app.frame.app.BaseApplication;

import java.io.File;

/**
 * 网页缓存管理
 */
public class CacheWebViewManager {

    /**
     * 清除网页缓存：WebView 的数据库和缓存目录
     */
    public static void clearWebViewCache() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        deleteFile(new File(context.getCacheDir(), "org.chromium.android_webview"));
        deleteFile(context.getDir("webview", Context.MODE_PRIVATE));
    }

    private static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // returns null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
