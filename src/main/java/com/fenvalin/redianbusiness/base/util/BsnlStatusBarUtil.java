package com.fenvalin.redianbusiness.base.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.bisinuolan.app.frame.utils.DisplayUtils;

public class BsnlStatusBarUtil {

    /**
     * 沉浸式状态栏下给标题栏加上状态栏的高度，避免内容被状态栏遮住
     */
    public static void addBarHeigh(Context context, View view) {
        // A transparent status bar exists only from API 19; below it the view is left alone.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int barHeight = DisplayUtils.getStatusHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed height grows by the bar; wrap_content and match_parent grow through the padding.
        if (lp != null && lp.height > 0) {
            lp.height += barHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + barHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
