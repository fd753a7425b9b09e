/*
 * Shows a full-width dialog at the bottom of the screen with a call button and a cancel button.
 * Either button forwards the click to the caller's listener and then dismisses. The caller tells
 * the buttons apart by view id. Cancelling by Back or a tap outside is allowed only when
 * clickOutSideisCancel is true.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

public class CallDialog extends Dialog {

    private View mContentView;//自定义的布局
    /**
     * 控制点击屏幕或物理返回键,Dialog是否可以取消
     */
    private boolean clickOutSideisCancel = false;
    /**
     * Fully qualified because the inner class below is also named OnClickListener and would
     * otherwise shadow View.OnClickListener.
     */
    private android.view.View.OnClickListener listener;
    private TextView mCallTv;
    private TextView mCancelTv;
    private Context context;
    /**
     * Read in onCreate, so it must be set before the dialog is first shown.
     */
    String mobile;

    public CallDialog(Context context, boolean clickOutSideisCancel, android.view.View.OnClickListener listener, String mobile) {
        super(context, R.style.TakePhoneDialog);
        this.context = context;
        this.clickOutSideisCancel = clickOutSideisCancel;
        this.listener = listener;
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_call, null);
        mCallTv = mContentView.findViewById(R.id.call_tv);
        mCancelTv = mContentView.findViewById(R.id.cancel_tv);
        setContentView(mContentView);
        // Only a non-empty number replaces the layout's default button text, giving e.g. "拨打 "
        // followed by the number.
        if (!TextUtils.isEmpty(mobile)) {
            mCallTv.setText("拨打 " + mobile);
        }

        //设置是否可以通过点击Back键取消
        setCancelable(clickOutSideisCancel);
        //设置在点击Dialog外是否取消Dialog
        setCanceledOnTouchOutside(clickOutSideisCancel);

        mCancelTv.setOnClickListener(new OnClickListener());
        mCallTv.setOnClickListener(new OnClickListener());
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //满格显示
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Both buttons share this forwarding behaviour; listener must be non-null, as it is called
     * directly.
     */
    class OnClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The caller's handler runs before the dialog closes.
            listener.onClick(v);
            dismiss();
        }
    }

}
