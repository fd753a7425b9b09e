/*
 * Update prompt built in its constructor: a version line, a description, an optional cancel button
 * and an update button. Button clicks go to IBaseDialogAction the same way as in BaseCommonDialog.
 * The caller then uses changeDownload(true) to turn the update button into a disabled progress
 * label, and updateDownloadProgress to move the bar and, while the button is disabled, rewrite its
 * text with the percentage.
 */
package com.fenvalin.redianbusiness.base.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

/**
 * 版本更新弹框：版本号、更新说明、下载进度，取消文字为空时只有更新按钮（强制更新）
 */
public class BaseCommonUpdateDialog extends Dialog {

    private IBaseDialogAction mAction;
    private ProgressBar mProgressBar;
    private Button mConfirmBt;
    /**
     * The update button's text, put back by changeDownload(false).
     */
    private String mConfirm;

    public BaseCommonUpdateDialog(@NonNull Context context, String version, String desc, String cancel,
                                  String confirm, IBaseDialogAction action) {
        super(context, R.style.commonDialogStyle);
        mAction = action;
        mConfirm = confirm;
        setContentView(R.layout.dialog_common_update);

        ((TextView) findViewById(R.id.tv_version)).setText(context.getString(R.string.shared_update_version, version));
        ((TextView) findViewById(R.id.tv_desc)).setText(desc);
        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setMax(100);

        Button cancelBt = findViewById(R.id.cancel_bt);
        mConfirmBt = findViewById(R.id.confirm_bt);
        boolean hasCancel = !TextUtils.isEmpty(cancel);
        cancelBt.setVisibility(hasCancel ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_line).setVisibility(hasCancel ? View.VISIBLE : View.GONE);
        // With no cancel text, the dialog is not cancelable, so neither the back key nor a tap
        // outside closes it.
        setCancelable(hasCancel);
        cancelBt.setText(cancel);
        mConfirmBt.setText(confirm);

        cancelBt.setOnClickListener(v -> {
            dismiss();
            if (mAction != null) {
                mAction.onCancel();
            }
        });
        mConfirmBt.setOnClickListener(v -> {
            if (mAction == null || mAction.isDismiss()) {
                dismiss();
            }
            if (mAction != null) {
                mAction.onConfirm();
            }
        });
    }

    /**
     * 切换下载中状态：下载中显示进度条，更新按钮不可点
     */
    public void changeDownload(boolean isDownloading) {
        // The enabled state also serves as the downloading flag that updateDownloadProgress
        // checks.
        mConfirmBt.setEnabled(!isDownloading);
        if (isDownloading) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Shows the bar's current progress at once, for example 0 before any update.
            mConfirmBt.setText(getContext().getString(R.string.shared_downloading, mProgressBar.getProgress()));
        } else {
            // Stopping restores the button text but leaves the bar visible at its last value.
            mConfirmBt.setText(mConfirm);
        }
    }

    /**
     * 更新下载进度（0-100）
     */
    public void updateDownloadProgress(int progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        // Only a running download shows the percentage on the button.
        if (!mConfirmBt.isEnabled()) {
            mConfirmBt.setText(getContext().getString(R.string.shared_downloading, progress));
        }
    }

    public interface IBaseDialogAction {
        void onConfirm();

        void onCancel();

        /**
         * 点击更新后是否关闭弹框
         */
        boolean isDismiss();
    }
}
