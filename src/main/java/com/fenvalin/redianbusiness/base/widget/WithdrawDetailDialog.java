/*
 * Modal dialog showing a withdrawal's credited sum and deducted service charge, with a close
 * control as the only way to dismiss it. The content view is inflated and filled before being set,
 * and the window is then centered and stretched to full width with side padding.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;

public class WithdrawDetailDialog extends Dialog {
    private View mDialogView;
    private TextView mTvSum;
    private TextView mTvCharge;
    public WithdrawDetailDialog(@NonNull Context context, String sum, String charge) {
        super(context, R.style.TakePhoneDialog);
        init(context, sum, charge);
    }

    private void init(Context context, String sum, String charge) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_detail, null);
        mTvSum = mDialogView.findViewById(R.id.tv_estimate_sum);
        mTvCharge = mDialogView.findViewById(R.id.tv_service_charge);

        mDialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Empty or null values leave the layout's own text in place instead of showing a bare
        // currency prefix.
        if (!TextUtils.isEmpty(sum)) {
            mTvSum.setText("到账金额：￥" + sum);
        }
        if (!TextUtils.isEmpty(charge)) {
            mTvCharge.setText("手续费扣减：￥" + charge);
        }
        setContentView(mDialogView);
        // Back key and outside taps are both disabled, so only tv_close dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, so the visible margin varies with screen density; with the
        // MATCH_PARENT width below, the dialog spans the screen minus 96 px on each side.
        mWindow.getDecorView().setPadding(96, 0, 96, 0);

        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        mLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mLp);
    }
}
