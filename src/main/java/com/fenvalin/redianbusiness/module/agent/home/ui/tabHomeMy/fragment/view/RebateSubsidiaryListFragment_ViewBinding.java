/*
 * Fills RebateSubsidiaryListFragment's four annotated view fields from an inflated layout and
 * clears them in unbind. Each lookup throws an exception naming the field when the id is missing
 * or the view has the wrong type. No click listeners are set, so unbind only sets the fields to
 * null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

/**
 * 返佣明细列表的Fragment，视图绑定类
 */

public class RebateSubsidiaryListFragment_ViewBinding implements Unbinder {
    private RebateSubsidiaryListFragment target;

    @UiThread
    public RebateSubsidiaryListFragment_ViewBinding(RebateSubsidiaryListFragment target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RebateSubsidiaryListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTotal = null;
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
