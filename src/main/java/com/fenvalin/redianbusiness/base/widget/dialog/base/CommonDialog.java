/*
 * Wrapper that resolves string resource ids and at once builds a cancelable, titled
 * BaseCommonDialog, then shows it on demand.
 */
package com.fenvalin.redianbusiness.base.widget.dialog.base;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * 通用提示框（标题、内容、取消、确定），按钮文字资源传-1时不显示该按钮
 */
public class CommonDialog {

    private BaseCommonDialog baseDialog;

    public CommonDialog(Context context, @StringRes int title, @StringRes int content, @StringRes int cancel,
                        @StringRes int confirm, BaseCommonDialog.IBaseDialogAction action) {
        this(context, getString(context, title), getString(context, content), cancel, confirm, action);
    }

    public CommonDialog(Context context, String title, String content, @StringRes int cancel,
                        @StringRes int confirm, BaseCommonDialog.IBaseDialogAction action) {
        baseDialog = new BaseCommonDialog(context, true, title, content, getString(context, cancel),
                getString(context, confirm), BaseCommonDialog.TYPE_TITLE, action);
    }

    public void showDialog() {
        // Skips show() when the dialog is already showing, so repeated calls open it only once.
        if (!baseDialog.isShowing()) {
            baseDialog.show();
        }
    }

    public boolean isShow() {
        return baseDialog.isShowing();
    }

    private static String getString(Context context, int resId) {
        // Any id of 0 or below becomes an empty string, which BaseCommonDialog takes as no title
        // or no button; for example, cancel -1 hides the cancel button.
        return resId > 0 ? context.getString(resId) : "";
    }
}
