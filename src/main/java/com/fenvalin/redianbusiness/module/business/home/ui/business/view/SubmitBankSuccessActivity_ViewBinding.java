/*
 * Connects SubmitBankSuccessActivity's fields and click handler to its layout. It looks up the
 * image and tips views and attaches debounced listeners to the tips, save and operate views. All
 * three listeners forward to the single onClick(View), which branches on the view id. The three
 * view fields keep the clicked views so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SubmitBankSuccessActivity_ViewBinding implements Unbinder {
    private SubmitBankSuccessActivity target;

    private View view2131494707;
    private View view2131494613;
    private View view2131494517;

    @UiThread
    public SubmitBankSuccessActivity_ViewBinding(SubmitBankSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitBankSuccessActivity_ViewBinding(final SubmitBankSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        // The tips view is both a bound field and a click source, so it is found once and then
        // cast. The error message names both roles in case the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onClick'");
        target.mTvTips = Utils.castView(view, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        view2131494707 = view;
        // target is final so the anonymous listener can capture it. Passing p0 through lets
        // onClick tell which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131494613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view2131494517 = view;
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
        SubmitBankSuccessActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCode = null;
        target.mTvTips = null;

        // Removing each listener drops its captured reference to the activity, so the views no
        // longer keep it reachable.
        view2131494707.setOnClickListener(null);
        view2131494707 = null;
        view2131494613.setOnClickListener(null);
        view2131494613 = null;
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
