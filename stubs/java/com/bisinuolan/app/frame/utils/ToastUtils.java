package com.bisinuolan.app.frame.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bisinuolan.app.frame.app.BaseApplication;

/**
 * Stand-in for the maker's toast helper (com.bisinuolan.app.frame).
 */
public class ToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(BaseApplication.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showShortSafe(final String text) {
        MAIN.post(() -> showShort(text));
    }

    private static void show(String text, int duration) {
        if (TextUtils.isEmpty(text) || BaseApplication.getContext() == null) {
            return;
        }
        Toast toast = Toast.makeText(BaseApplication.getContext(), text, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
