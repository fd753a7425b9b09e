/*
 * Connects ProfitDetailFragment's annotated fields and its click method to views in an inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id and casts it to the
 * field's type. The two date views also get click listeners that forward to target.onClick. unbind
 * clears the fields and listeners and can run only once.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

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

/**
 * 收益明细的Fragment，视图绑定类
 */
public class ProfitDetailFragment_ViewBinding implements Unbinder {
    private ProfitDetailFragment target;

    /**
     * The two date views are kept so that unbind can remove their click listeners.
     */
    private View view2131494657;
    private View view2131494392;

    @UiThread
    public ProfitDetailFragment_ViewBinding(final ProfitDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent
        // from the layout, and castView throws when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view2131494657 = view;
        // The debouncing listener drops a repeat click that arrives before its reset runs, so a
        // fast double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view2131494392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'mTvTotalProfit'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
        target.mRvProfit = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRvProfit'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProfitDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvTotalProfit = null;
        target.mRefresh = null;
        target.mRvProfit = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // fragment.
        view2131494657.setOnClickListener(null);
        view2131494657 = null;
        view2131494392.setOnClickListener(null);
        view2131494392 = null;
    }
}
