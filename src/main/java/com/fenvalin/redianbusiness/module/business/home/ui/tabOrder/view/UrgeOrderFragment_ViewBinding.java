/*
 * Connects UrgeOrderFragment to its views. The constructor takes the list and the refresh layout
 * from the given root view and sends clicks on tv_24_hours to the fragment's onViewClicked. unbind
 * undoes all of this. It may run only once per binding, and afterwards the fragment's view fields
 * are null.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class UrgeOrderFragment_ViewBinding implements Unbinder {
    private UrgeOrderFragment target;

    /**
     * Kept only so that unbind can detach the click listener set on it.
     */
    private View view2131494748;

    @UiThread
    public UrgeOrderFragment_ViewBinding(final UrgeOrderFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
        // Stored as a plain View because the fragment has no field for it. The text names the
        // handler in the error raised if the view is missing.
        view2131494748 = Utils.findRequiredView(source, R.id.tv_24_hours, "method 'onViewClicked'");
        view2131494748.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UrgeOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;

        view2131494748.setOnClickListener(null);
        view2131494748 = null;
    }
}
