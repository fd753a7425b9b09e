/*
 * Shows a centered dialog where a refund refusal reason is given either as typed text (user type)
 * or as one of five fixed driver reasons, then passes the type code and reason to a registered
 * listener. Views come from the inflated layout through ButterKnife, and every click goes to
 * onViewClicked. That method keeps the chosen type in currentSelect and the chosen reason in
 * reason, which are shared state between clicks. Type and reason clicks fill them in any order,
 * and the submit click checks and reads them; a listener must be set before submit for anything to
 * be passed on.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;

/**
 * description: 商家拒绝退单Dialog
 */
public class RefuseRefundDialog extends Dialog {

    @BindView(R2.id.iv_user)
    ImageView ivUser;
    @BindView(R2.id.et_user_reason)
    EditText etUserReason;
    @BindView(R2.id.iv_driver)
    ImageView ivDriver;
    @BindView(R2.id.tv_1)
    TextView tv1;
    @BindView(R2.id.iv_no_receive)
    ImageView ivNoReceive;
    @BindView(R2.id.tv_2)
    TextView tv2;
    @BindView(R2.id.iv_speed_low)
    ImageView ivSpeedLow;
    @BindView(R2.id.tv_3)
    TextView tv3;
    @BindView(R2.id.iv_no_send)
    ImageView ivNoSend;
    @BindView(R2.id.tv_4)
    TextView tv4;
    @BindView(R2.id.iv_damage)
    ImageView ivDamage;
    @BindView(R2.id.tv_5)
    TextView tv5;
    @BindView(R2.id.iv_driver_bad_attitude)
    ImageView ivDriverBadAttitude;
    @BindView(R2.id.cl_driver_reason)
    ConstraintLayout clDriverReason;
    @BindView(R2.id.tv_sumit)
    TextView tvSubmit;
    /**
     * Type codes held in currentSelect and passed to the listener as select. currentSelect starts
     * at 0, which matches neither code.
     */
    private final int USER = 0x0001, DRIVER = 0x0002;
    private TextView mTvCancel;
    private OnClickItemListener mOnClickItemListener;
    private Unbinder mUnbinder;
    private int currentSelect;
    /**
     * Reason for the listener. A driver reason click sets it to a fixed text; the user type gets
     * the trimmed input, read only at submit.
     */
    private String reason;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    private View mDialogView;

    /**
     * Uses the TakePhoneDialog style. All views are bound and the window is set up before the
     * constructor returns, so bound fields are usable right after construction.
     */
    public RefuseRefundDialog(@NonNull Context context) {
        super(context, R.style.TakePhoneDialog);
        init(context);
    }

    @OnClick({R2.id.iv_user, R2.id.iv_driver, R2.id.iv_no_receive, R2.id.iv_no_send, R2.id.iv_damage, R2.id.iv_speed_low, R2.id.iv_driver_bad_attitude, R2.id.tv_sumit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Choosing the user type clears the driver reason marks and the chosen reason, until
        // submit reads the input again.
        if (id == R.id.iv_user) {
            currentSelect = USER;
            ivUser.setSelected(true);
            ivDriver.setSelected(false);
            initAllCheckBtn();
            reason = null;
            etUserReason.setVisibility(View.VISIBLE);
            showAnimator(etUserReason,0f,1f,600);
            clDriverReason.setVisibility(View.GONE);
        } else if (id == R.id.iv_driver) {
            currentSelect = DRIVER;
            ivUser.setSelected(false);
            ivDriver.setSelected(true);
            etUserReason.setVisibility(View.GONE);
            clDriverReason.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_no_receive) {
            reason = "接单后未取货";
            initAllCheckBtn();
            ivNoReceive.setSelected(true);
        } else if (id == R.id.iv_speed_low) {
            reason = "送货速度太慢";
            initAllCheckBtn();
            ivSpeedLow.setSelected(true);
        } else if (id == R.id.iv_no_send) {
            reason = "货品未送达";
            initAllCheckBtn();
            ivNoSend.setSelected(true);
        } else if (id == R.id.iv_damage) {
            reason = "货品损坏";
            initAllCheckBtn();
            ivDamage.setSelected(true);
        } else if (id == R.id.iv_driver_bad_attitude) {
            reason = "骑手态度恶劣";
            initAllCheckBtn();
            ivDriverBadAttitude.setSelected(true);
        } else if (id == R.id.tv_sumit) {
            if (mOnClickItemListener != null) {
                // The user and driver types are checked. Empty trimmed input, or no driver reason
                // marked, shows a toast and returns, leaving the dialog open. With no type chosen,
                // reason can still be null when passed on.
                if(currentSelect == USER){
                    reason = etUserReason.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)){
                        ToastUtils.showShort("请填写原因");
                        return;
                    }
                } else if (currentSelect == DRIVER && TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请选择原因");
                    return;
                }
                mOnClickItemListener.onClickItem(currentSelect, reason);
            }
            // Reached after a passing check, or at once when no listener is set. A failed check
            // returns above and skips this.
            dismiss();
        }
    }

    /**
     * Fades the view from one alpha to another while its height scales from 30% to full, both over
     * the same duration and started together. Only the fade uses the ease-in-out interpolator. The
     * user type calls it with 0 to 1 over 600 ms, so the text box fades in and grows into place.
     */
    private void showAnimator(View view, float from, float to, long duration) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.0f);

        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(duration);
        scaleY.setDuration(duration);

        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(scaleY);
        set.start();
    }

    /**
     * Clears the selected state of all five driver reason buttons but leaves reason as it is.
     */
    private void initAllCheckBtn() {
        ivNoReceive.setSelected(false);
        ivDriverBadAttitude.setSelected(false);
        ivSpeedLow.setSelected(false);
        ivNoSend.setSelected(false);
        ivDamage.setSelected(false);
    }

    /**
     * Inflates the layout without a parent and binds views against it before it becomes the
     * content. It then makes the dialog cancelable by back or outside touch, centered, and as wide
     * as its content.
     */
    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_refuse_order, null);
        mUnbinder = ButterKnife.bind(this, mDialogView);
        initView();

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mUnbinder != null) {
        }
    }

    /**
     * Receives USER, DRIVER or 0 (no type chosen) together with the reason, once per passing
     * submit.
     */
    public interface OnClickItemListener {
        void onClickItem(int select, String reason);
    }
}
