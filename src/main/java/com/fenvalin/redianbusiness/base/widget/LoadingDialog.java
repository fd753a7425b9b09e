/*
 * Loading dialog built from the dialog_loading layout with the commonDialogStyle theme. The
 * constructor sets both the content and the cancel rules, so callers only show and dismiss it.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.fenvalin.redianbusiness.base.R;

/**
 * 请求时的加载框，背景透明，只有一个转圈和文字
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.commonDialogStyle);
        setContentView(R.layout.dialog_loading);
        // Back key closes it; a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
