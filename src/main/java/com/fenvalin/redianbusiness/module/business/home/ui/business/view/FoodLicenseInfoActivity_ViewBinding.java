/*
 * Binds FoodLicenseInfoActivity's views and click handling at runtime. The constructor looks up
 * each required view under the given root, casts it to the declared field type and stores it on
 * the activity. Six views (tv_operate, iv_license, iv_upload_again, tv_validity, tv_approval_time
 * and iv_close) get a DebouncingOnClickListener that forwards to the activity's onClick. The
 * binding keeps those six views so unbind() can detach their listeners. unbind() nulls every field
 * it set and works only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class FoodLicenseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), and that null is what makes a second unbind() throw.
     */
    private FoodLicenseInfoActivity target;
    private View operateClickView;
    private View licenseClickView;
    private View uploadAgainClickView;
    private View validityClickView;
    private View approvalTimeClickView;
    /**
     * iv_close has no activity field, so this is the only reference kept to it, held for unbind().
     */
    private View closeClickView;

    @UiThread
    public FoodLicenseInfoActivity_ViewBinding(FoodLicenseInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodLicenseInfoActivity_ViewBinding(final FoodLicenseInfoActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and castView throws when the view has
        // another type. The description strings only feed those error messages.
        View view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view,R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        this.operateClickView = view;
        // The debouncing listener drops a click that comes too soon after one already handled,
        // which keeps rapid taps from running onClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view with no click handler is found and cast in one call.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onClick'");
        target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
        this.licenseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_again, "field 'mIvUploadAgain' and method 'onClick'");
        target.mIvUploadAgain = Utils.castView(view, R.id.iv_upload_again, "field 'mIvUploadAgain'", ImageView.class);
        this.uploadAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
        target.mRlErrorTips = Utils.findRequiredViewAsType(source, R.id.rl_error_tips, "field 'mRlErrorTips'", RelativeLayout.class);
        target.mTvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mTvSuccessTips'", TextView.class);
        target.mLlPermitNum = Utils.findRequiredViewAsType(source, R.id.ll_permit_num, "field 'mLlPermitNum'", LinearLayout.class);
        target.mEdtPrincipal = Utils.findRequiredViewAsType(source, R.id.edt_principal, "field 'mEdtPrincipal'", EditText.class);
        target.mEdtPermitNum = Utils.findRequiredViewAsType(source, R.id.edt_permit_num, "field 'mEdtPermitNum'", EditText.class);
        target.mEdtDomicile = Utils.findRequiredViewAsType(source, R.id.edt_domicile, "field 'mEdtDomicile'", EditText.class);
        target.mEdtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'mEdtOperatorName'", EditText.class);
        target.mEdtSocialCode = Utils.findRequiredViewAsType(source, R.id.edt_social_credit_code, "field 'mEdtSocialCode'", EditText.class);
        target.mEdtResidence = Utils.findRequiredViewAsType(source, R.id.edt_residence, "field 'mEdtResidence'", EditText.class);
        target.mEdtMainPart = Utils.findRequiredViewAsType(source, R.id.edt_main_part, "field 'mEdtMainPart'", EditText.class);
        target.mEdtOperatingItems = Utils.findRequiredViewAsType(source, R.id.edt_operating_items, "field 'mEdtOperatingItems'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_validity, "field 'mTvValidity' and method 'onClick'");
        target.mTvValidity = Utils.castView(view, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
        this.validityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_approval_time, "field 'mTvApprovalTime' and method 'onClick'");
        target.mTvApprovalTime = Utils.castView(view, R.id.tv_approval_time, "field 'mTvApprovalTime'", TextView.class);
        this.approvalTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_close is needed only as a click source, so it is looked up without a cast or an
        // activity field.
        this.closeClickView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing target before the fields means a repeated call throws IllegalStateException instead
     * of running twice.
     */
    @CallSuper
    public void unbind() {
        FoodLicenseInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvOperate = null;
        target.mTvTips = null;
        target.mIvLicense = null;
        target.mIvUploadAgain = null;
        target.mLlTips = null;
        target.mRlErrorTips = null;
        target.mTvSuccessTips = null;
        target.mLlPermitNum = null;
        target.mEdtPrincipal = null;
        target.mEdtPermitNum = null;
        target.mEdtDomicile = null;
        target.mEdtOperatorName = null;
        target.mEdtSocialCode = null;
        target.mEdtResidence = null;
        target.mEdtMainPart = null;
        target.mEdtOperatingItems = null;
        target.mTvValidity = null;
        target.mTvApprovalTime = null;
        // Each listener is removed before its view reference is dropped, so the views stop calling
        // back into the activity.
        this.operateClickView.setOnClickListener(null);
        this.operateClickView = null;
        this.licenseClickView.setOnClickListener(null);
        this.licenseClickView = null;
        this.uploadAgainClickView.setOnClickListener(null);
        this.uploadAgainClickView = null;
        this.validityClickView.setOnClickListener(null);
        this.validityClickView = null;
        this.approvalTimeClickView.setOnClickListener(null);
        this.approvalTimeClickView = null;
        this.closeClickView.setOnClickListener(null);
        this.closeClickView = null;
    }
}
