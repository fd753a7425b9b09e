/*
 * Lets the user pick which of three receipt copies to print (user, front desk, chef) and reports
 * the choice when print is tapped. Initial states come from three cached boolean flags read
 * through BsnlCacheSDK. Each checkbox click flips a matching field, and the listener receives
 * those fields rather than the checkboxes' own state. This code only reads the cached flags and
 * does not write them back.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;

/**
 * 打印小票
 */
public class PrinterDialog extends Dialog implements View.OnClickListener {
    private CheckBox mCbUser;
    private CheckBox mCbFrontDesk;
    private CheckBox mCbChef;
    private View mDialogView;
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public PrinterDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_printer, null);
        mCbUser = mDialogView.findViewById(R.id.cb_user);
        mCbFrontDesk = mDialogView.findViewById(R.id.cb_front_desk);
        mCbChef = mDialogView.findViewById(R.id.cb_chef);

        // The fields are loaded before the checkboxes are set, so boxes and fields start out
        // equal; onClick relies on that match.
        userCheck = BsnlCacheSDK.getBooleanBySP(context, "print_user");
        frontCheck = BsnlCacheSDK.getBooleanBySP(context, "print_front");
        chefCheck = BsnlCacheSDK.getBooleanBySP(context, "print_chef");

        mCbUser.setChecked(userCheck);
        mCbFrontDesk.setChecked(frontCheck);
        mCbChef.setChecked(chefCheck);

        // The dialog handles all four clicks itself and dispatches them by view id in onClick.
        mCbUser.setOnClickListener(this);
        mCbFrontDesk.setOnClickListener(this);
        mCbChef.setOnClickListener(this);
        mDialogView.findViewById(R.id.tv_print).setOnClickListener(this);

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();//得到dialog的window
        window.setGravity(Gravity.CENTER);//设置显示位置
        WindowManager.LayoutParams params = window.getAttributes();//得到dialog的布局参数
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;//对布局参数的宽度进行修改
        window.setAttributes(params);//保存设置;
    }

    /**
     * These three fields mirror each checkbox's state and are the values sent to the listener.
     */
    private boolean userCheck;
    private boolean frontCheck;
    private boolean chefCheck;
    private int currentType;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cb_user) {
            // A CheckBox also toggles itself when clicked; setting it from the flipped field
            // afterwards keeps both in step. For example, a field of false becomes true and the
            // box is set checked.
            if (userCheck) {
                userCheck = false;
            } else {
                userCheck = true;
            }
            mCbUser.setChecked(userCheck);
        } else if (id == R.id.cb_front_desk) {
            if (frontCheck) {
                frontCheck = false;
            } else {
                frontCheck = true;
            }
            mCbFrontDesk.setChecked(frontCheck);
        } else if (id == R.id.cb_chef) {
            if (chefCheck) {
                chefCheck = false;
            } else {
                chefCheck = true;
            }
            mCbChef.setChecked(chefCheck);
        } else if (id == R.id.tv_print) {
            // Flags are passed in user, front desk, chef order, and dismiss runs whether or not a
            // listener is set.
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClick(userCheck, frontCheck, chefCheck);
            }
            dismiss();
        }
    }

    /**
     * 点击回调接口
     */
    public interface OnClickItemListener {

        void onClick(boolean user, boolean frontDesk, boolean chef);
    }
}
