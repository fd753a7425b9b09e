/*
 * Holds the update prompt's settings and creates BaseCommonUpdateDialog only on the first
 * showDialog, resolving the button string ids then. Later calls show that same instance, so
 * setAction has an effect only before the first show.
 */
package com.fenvalin.redianbusiness.base.widget.dialog.base;

import android.support.annotation.StringRes;

import com.bisinuolan.app.frame.base.BaseMvpActivity;

/**
 * 版本更新弹框，showDialog 时才创建 baseDialog，所以之前可以用 setAction 换回调
 */
public class CommonUpdateDialog {

    protected BaseMvpActivity activity;
    /**
     * 显示后的弹框，未显示前为null
     */
    protected BaseCommonUpdateDialog baseDialog;
    private String version;
    private String desc;
    private int cancel;
    private int confirm;
    private boolean cancelable;
    private BaseCommonUpdateDialog.IBaseDialogAction action;

    /**
     * @param cancel  取消按钮文字，-1 表示没有取消按钮（强制更新）
     * @param confirm 更新按钮文字
     */
    public CommonUpdateDialog(BaseMvpActivity activity, String version, String desc, @StringRes int cancel,
                              @StringRes int confirm, BaseCommonUpdateDialog.IBaseDialogAction action) {
        this.activity = activity;
        this.version = version;
        this.desc = desc;
        this.cancel = cancel;
        this.confirm = confirm;
        // By default, no cancel text means the dialog cannot be closed with the back key or a tap
        // outside.
        this.cancelable = cancel > 0;
        this.action = action;
    }

    public void setAction(BaseCommonUpdateDialog.IBaseDialogAction action) {
        this.action = action;
    }

    /**
     * 返回键和点击外部能否关闭
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before the first show, only the field changes; showDialog applies it.
        if (baseDialog != null) {
            baseDialog.setCancelable(cancelable);
        }
    }

    public void showDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (baseDialog == null) {
            baseDialog = new BaseCommonUpdateDialog(activity, version, desc,
                    cancel > 0 ? activity.getString(cancel) : "",
                    confirm > 0 ? activity.getString(confirm) : "", action);
            // Replaces the cancelable flag that BaseCommonUpdateDialog set from its cancel text,
            // and sets outside-tap closing to match.
            baseDialog.setCancelable(cancelable);
            baseDialog.setCanceledOnTouchOutside(cancelable);
        }
        baseDialog.show();
    }
}
