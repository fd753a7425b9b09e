/*
 * Small Android helpers: clipboard copy, dp and sp to pixel conversion by the system display
 * metrics, colour lookup, hiding the soft keyboard, and creating the notification channel. The two
 * public hideKeyboard overloads each choose a context and a view and then call the private
 * overload, which asks the input method manager to hide the keyboard for that view's window.
 */
package com.fenvalin.redianbusiness.base.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bisinuolan.app.frame.app.BaseApplication;

public class CommonUtils {

    /**
     * 推送通知渠道，Android 8.0 起通知必须属于某个渠道
     */
    public static final String NOTIFICATION_CHANNEL_ID = "1";

    /**
     * 复制到剪贴板
     */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The label is null; the copied text is the clip's only content.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so sp sizes follow it; rounding
        // works as in dp2px.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getColor(@ColorRes int resId) {
        // Resolved through the application context, so no activity is needed to read a colour.
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(EditText editText) {
        hideKeyboard(editText.getContext(), editText);
    }

    /**
     * 隐藏当前页面获得焦点的输入框的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view is used; its window token still belongs to this
        // activity's window.
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 创建推送通知渠道（已存在时系统不会重复创建）
     */
    public static void setupNotification(Context context) {
        // Channels exist from API 26; below that, notifications need none, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Notifications must be posted with this same ID; IMPORTANCE_HIGH lets them make a
                // sound and pop up.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "订单通知", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("新订单、退款、催单等消息");
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
