/*
 * Binds ProfitDetailActivity's date labels, total-profit label, refresh layout and RecyclerView by
 * id from a root view, and routes clicks on the two date labels to the activity's onClick. The
 * constructor fills the activity's fields and keeps the two clickable views in view7d6 and
 * view6f0. unbind later uses those two fields to detach the listeners, then nulls the activity's
 * fields. unbind may run only once.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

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

public class ProfitDetailActivity_ViewBinding implements Unbinder {
    private ProfitDetailActivity target;

    private View view7d6;
    private View view6f0;

    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the root, and
        // uses the description string in its message. castView then throws if the found view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view7d6 = view;
        // Both date labels call the same target.onClick, so the activity must tell them apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view6f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no click are looked up and cast in one step, and they need no stored
        // reference for unbind.
        target.mTvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'mTvTotalProfit'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
        target.mRvProfit = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRvProfit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitDetailActivity target = this.target;
        // target is nulled on the first call, so any later call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvTotalProfit = null;
        target.mRefresh = null;
        target.mRvProfit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view7d6.setOnClickListener(null);
        view7d6 = null;
        view6f0.setOnClickListener(null);
        view6f0 = null;
    }
}
