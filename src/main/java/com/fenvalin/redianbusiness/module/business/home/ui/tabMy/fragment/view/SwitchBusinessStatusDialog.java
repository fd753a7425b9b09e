/*
 * Bottom-anchored, full-width dialog with two text buttons: one toggles the business status and
 * reports the new value through OnClickItemListener, the other just dismisses. The constructor
 * inflates and wires the view, so setStatus can relabel the toggle at any time afterwards. The
 * status is an int in mStatus, changed both by setStatus and by the toggle.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

/**
 * use:营业状态切换Dialog
 */
public class SwitchBusinessStatusDialog extends Dialog {

    private TextView mTvCancel;
    private View mDialogView;
    private TextView mTvWorkStatus;
    /**
     * The label checks this value for 3 and the toggle checks it for 0. Any other value falls into
     * the else branch of each.
     */
    private int mStatus;
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public SwitchBusinessStatusDialog(@NonNull Context context, int mStatus) {
        super(context, R.style.TakePhoneDialog);
        this.mStatus = mStatus;
        init(context);
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
        initTextView();
    }

    private void initTextView() {
        // Example: status 3 shows 设置为休息中, while any other value, 0 and 1 included, shows 设置为营业中.
        if (mStatus == 3) {
            mTvWorkStatus.setText("设置为休息中");
        } else {
            mTvWorkStatus.setText("设置为营业中");
        }
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_switch_business_status, null);
        mTvWorkStatus = mDialogView.findViewById(R.id.tv_work_status);
        mTvCancel = mDialogView.findViewById(R.id.tv_cancel);
        initTextView();
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvWorkStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle maps 0 to 1 and every other value, 3 included, to 0, then reports the
                // new value. With no listener set, the status is left unchanged and the dialog
                // only closes.
                if (mOnClickItemListener != null) {
                    if (mStatus == 0) {
                        mStatus = 1;
                    } else {
                        mStatus = 0;
                    }
                    mOnClickItemListener.onClickItem(mStatus);
                }
                dismiss();
            }
        });

        // Gravity BOTTOM with a MATCH_PARENT width spans the dialog across the bottom of the
        // screen. Both outside taps and the back key cancel it.
        setContentView(mDialogView);
        //点击外部dialog消失
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);     //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Receives the new status after a toggle, just before the dialog dismisses.
     */
    public interface OnClickItemListener {
        void onClickItem(int status);
    }
}
