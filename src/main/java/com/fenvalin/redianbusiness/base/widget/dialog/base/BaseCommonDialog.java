/*
 * Builds the whole dialog in its constructor from a title, content and two button texts. The title
 * shows only when it is non-empty and the type is not TYPE_NO_TITLE, and each button shows only
 * when its text is non-empty. Clicks go to the optional IBaseDialogAction: cancel closes and then
 * calls onCancel, and confirm closes when isDismiss allows and then calls onConfirm.
 */
package com.fenvalin.redianbusiness.base.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

/**
 * 通用提示框：标题、内容、取消和确定按钮，按钮文字为空时不显示该按钮
 */
public class BaseCommonDialog extends Dialog {

    /**
     * 带标题的样式
     */
    public static final int TYPE_TITLE = 2;
    /**
     * 无标题的样式
     */
    public static final int TYPE_NO_TITLE = 3;

    private IBaseDialogAction mAction;

    /**
     * @param isCancelable 返回键和点击外部能否关闭
     * @param type         TYPE_TITLE 或 TYPE_NO_TITLE
     * @param action       按钮回调，可为null
     */
    public BaseCommonDialog(@NonNull Context context, boolean isCancelable, String title, String content,
                            String cancel, String confirm, int type, IBaseDialogAction action) {
        super(context, R.style.commonDialogStyle);
        mAction = action;
        // Any type other than TYPE_NO_TITLE, including an unknown value, uses the titled layout;
        // both layouts must hold the ids looked up below.
        setContentView(type == TYPE_NO_TITLE ? R.layout.common_no_title_dialog : R.layout.common_dialog);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);

        TextView titleTv = findViewById(R.id.common_dialog_title_tv);
        // With TYPE_TITLE and an empty title, the title view is GONE even in the titled layout.
        if (type != TYPE_NO_TITLE && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        TextView contentTv = findViewById(R.id.common_dialog_content_tv);
        contentTv.setText(content);

        Button cancelBt = findViewById(R.id.cancel_bt);
        Button confirmBt = findViewById(R.id.confirm_bt);
        // The divider between the buttons shows only when both buttons do.
        boolean hasCancel = !TextUtils.isEmpty(cancel);
        boolean hasConfirm = !TextUtils.isEmpty(confirm);
        cancelBt.setVisibility(hasCancel ? View.VISIBLE : View.GONE);
        confirmBt.setVisibility(hasConfirm ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_line).setVisibility(hasCancel && hasConfirm ? View.VISIBLE : View.GONE);
        cancelBt.setText(cancel);
        confirmBt.setText(confirm);

        // Both listeners read mAction at click time; with a null action, the buttons only close
        // the dialog.
        cancelBt.setOnClickListener(v -> {
            // Cancel always closes the dialog.
            dismiss();
            if (mAction != null) {
                mAction.onCancel();
            }
        });
        confirmBt.setOnClickListener(v -> {
            // isDismiss decides whether confirm also closes it, e.g. to keep a progress on screen.
            if (mAction == null || mAction.isDismiss()) {
                dismiss();
            }
            if (mAction != null) {
                mAction.onConfirm();
            }
        });
    }

    public interface IBaseDialogAction {
        void onConfirm();

        void onCancel();

        /**
         * 点击确定后是否关闭弹框
         */
        boolean isDismiss();
    }
}
