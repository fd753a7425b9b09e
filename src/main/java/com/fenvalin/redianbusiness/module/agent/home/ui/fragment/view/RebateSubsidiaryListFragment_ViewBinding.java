/*
 * Puts the four views of RebateSubsidiaryListFragment's layout into its bound fields and clears
 * them again on unbind. The constructor takes the root view to search, and each lookup requires
 * the view and checks its type. unbind may run only once; it nulls the fields and releases the
 * target.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class RebateSubsidiaryListFragment_ViewBinding implements Unbinder {
    private RebateSubsidiaryListFragment target;

    @UiThread
    public RebateSubsidiaryListFragment_ViewBinding(RebateSubsidiaryListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the message names the field.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so its fields can still be nulled after
        // this.target is cleared.
        RebateSubsidiaryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any code that reads these fields gets null.
        target.tvDate = null;
        target.tvTotal = null;
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
