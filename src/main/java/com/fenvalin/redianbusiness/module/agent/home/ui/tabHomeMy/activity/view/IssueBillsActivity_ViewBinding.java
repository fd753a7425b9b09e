/*
 * Binds an IssueBillsActivity to its layout with ButterKnife. The two-argument constructor finds
 * the required recycler view and page refresh layout under the given root and stores them in the
 * activity's fields, and unbind clears them again. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class IssueBillsActivity_ViewBinding implements Unbinder {
    private IssueBillsActivity target;

    @UiThread
    public IssueBillsActivity_ViewBinding(IssueBillsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueBillsActivity_ViewBinding(IssueBillsActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueBillsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
