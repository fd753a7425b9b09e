/*
 * Connects CustomQueryActivity to its layout. It finds the required views under a source view,
 * assigns them to the activity's fields, and sends clicks on the start date, end date and confirm
 * views to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * activity window's decor view as the source. unbind undoes this by clearing the fields and
 * detaching the listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class CustomQueryActivity_ViewBinding implements Unbinder {
    private CustomQueryActivity target;

    /**
     * Keep the three clicked views so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View view2131494657;
    private View view2131494392;
    private View view2131494333;

    @UiThread
    public CustomQueryActivity_ViewBinding(CustomQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomQueryActivity_ViewBinding(final CustomQueryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source, using the given description to
        // name the field or method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view2131494657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        view2131494392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the refresh layout are found and cast in one step; they get no click
        // listener, so no view field keeps them.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131494333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind finds null and throws
        // IllegalStateException instead of touching views again.
        this.target = null;

        target.tvStartDate = null;
        target.tvEndDate = null;
        target.recyclerview = null;
        target.refreshLayout = null;

        view2131494657.setOnClickListener(null);
        view2131494657 = null;
        view2131494392.setOnClickListener(null);
        view2131494392 = null;
        view2131494333.setOnClickListener(null);
        view2131494333 = null;
    }
}
