/*
 * Binds RefundIncomeFragment's tab layout and ViewPager by id from the given root view and routes
 * clicks on the look-refund view to lookRefund. The clickable view is kept in view65f. unbind can
 * then detach its listener after clearing the fragment's two fields, and a second unbind throws.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;

public class RefundIncomeFragment_ViewBinding implements Unbinder {
    private RefundIncomeFragment target;

    private View view65f;

    @UiThread
    public RefundIncomeFragment_ViewBinding(final RefundIncomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the root lacks either id or the view has another type.
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // Clicks go through DebouncingOnClickListener, which drops rapid repeats, so a quick
        // double tap should not start RebatePageActivity twice.
        view = Utils.findRequiredView(source, R.id.tv_look_refund, "method 'lookRefund'");
        view65f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookRefund(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartTabLayout = null;
        target.mViewPager = null;

        // Removing the listener breaks the link from the view back to the fragment through the
        // captured target.
        view65f.setOnClickListener(null);
        view65f = null;
    }
}
