/*
 * Centred popup with one delete text: tapping it calls onDelete on the optional listener and then
 * dismisses the popup.
 */
package com.fenvalin.redianbusiness.base.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.fenvalin.redianbusiness.base.R;

/**
 * 长按标签时在其上方弹出的“删除”，点击后回调并关闭
 */
public class DelPopup extends CenterPopupView {
    private onDelListener mListener;

    public DelPopup(@NonNull Context context, onDelListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_del;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_delete).setOnClickListener(view -> {
            // A null listener still lets the tap close the popup; the callback runs before
            // dismiss.
            if (mListener != null) {
                mListener.onDelete();
            }
            dismiss();
        });
    }

    public interface onDelListener {
        void onDelete();
    }
}
