/*
 * Binds the views of the license-info screen onto LicenseInfoActivity's fields using Butter Knife
 * and later releases them. The constructor looks up each view by id in a root view, stores it in
 * the activity, and wires every clickable view to the activity's single onClick(View). unbind()
 * undoes this: it nulls the activity fields, detaches each click listener and clears this binder's
 * own references. It must be called at most once, after construction.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class LicenseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which also makes a second unbind() call fail.
     */
    private LicenseInfoActivity target;

    /**
     * Each view that gets a listener is kept here so unbind() can detach it. For rl_upload_license
     * and iv_close these fields are the only references, because the activity has no field for
     * them.
     */
    private View view2131297496;
    private View view2131296519;
    private View view2131296548;
    private View view2131298270;
    private View view2131298236;
    private View view2131298199;
    private View view2131298222;
    private View view2131296503;
    private View view2131296504;

    @UiThread
    public LicenseInfoActivity_ViewBinding(LicenseInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LicenseInfoActivity_ViewBinding(final LicenseInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source. The description string only
        // feeds that exception's message.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        // castView throws if the found view is not a TextView, so a layout/type mismatch fails
        // here rather than at first use.
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131297496 = view;
        // The debouncing listener ignores further clicks arriving in quick succession after one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onClick, so that method
                // must tell the views apart by p0's id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the checked cast above for views that
        // need no listener.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mIvTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mIvTips'", ImageView.class);
        target.mIvLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
        target.mIvUploadAgain = Utils.findRequiredViewAsType(source, R.id.iv_upload_again, "field 'mIvUploadAgain'", ImageView.class);
        target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
        target.mTvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mTvSuccessTips'", TextView.class);
        target.mLlLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_license_info, "field 'mLlLicenseInfo'", LinearLayout.class);
        target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtOperater = Utils.findRequiredViewAsType(source, R.id.edt_operator, "field 'mEdtOperater'", EditText.class);
        // The checkboxes get a plain click listener, not a checked-change one. CheckBox toggles
        // its state before click listeners run, so onClick sees the new isChecked() value.
        view = Utils.findRequiredView(source, R.id.cb_exact_date, "field 'mCbExactDate' and method 'onClick'");
        target.mCbExactDate = Utils.castView(view, R.id.cb_exact_date, "field 'mCbExactDate'", CheckBox.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_long_term_effective, "field 'mCbLongTerm' and method 'onClick'");
        target.mCbLongTerm = Utils.castView(view, R.id.cb_long_term_effective, "field 'mCbLongTerm'", CheckBox.class);
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These date and time text views are clickable. A tap reaches the activity's onClick like
        // the buttons above.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view2131298270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view2131298236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_established_time, "field 'mTvEstabTime' and method 'onClick'");
        target.mTvEstabTime = Utils.castView(view, R.id.tv_established_time, "field 'mTvEstabTime'", TextView.class);
        view2131298199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_approval_time, "field 'mTvApprovalTime' and method 'onClick'");
        target.mTvApprovalTime = Utils.castView(view, R.id.tv_approval_time, "field 'mTvApprovalTime'", TextView.class);
        view2131298222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTvExactDate and mTvLongTerm are bound for field access only and get no click handling.
        target.mTvExactDate = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTvExactDate'", TextView.class);
        target.mTvLongTerm = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTvLongTerm'", TextView.class);
        // Bound only for its click. Its id has no field on the activity, so onClick is the only
        // way the activity hears from this view.
        view = Utils.findRequiredView(source, R.id.rl_upload_license, "method 'onClick'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like rl_upload_license, this view is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the binder's field can be cleared before the activity's fields are
        // touched.
        LicenseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views that belong to a layout
        // which may be discarded while the activity object lives on.
        target.mTvOperate = null;
        target.mTvTips = null;
        target.mIvTips = null;
        target.mIvLicense = null;
        target.mIvUploadAgain = null;
        target.mLlTips = null;
        target.mTvSuccessTips = null;
        target.mLlLicenseInfo = null;
        target.mEdtRegisterCode = null;
        target.mEdtName = null;
        target.mEdtOperater = null;
        target.mCbExactDate = null;
        target.mCbLongTerm = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvEstabTime = null;
        target.mTvApprovalTime = null;
        target.mTvExactDate = null;
        target.mTvLongTerm = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // holding the activity. Nulling the fields then lets this binder drop the views too.
        view2131297496.setOnClickListener(null);
        view2131297496 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131298270.setOnClickListener(null);
        view2131298270 = null;
        view2131298236.setOnClickListener(null);
        view2131298236 = null;
        view2131298199.setOnClickListener(null);
        view2131298199 = null;
        view2131298222.setOnClickListener(null);
        view2131298222 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
    }
}
