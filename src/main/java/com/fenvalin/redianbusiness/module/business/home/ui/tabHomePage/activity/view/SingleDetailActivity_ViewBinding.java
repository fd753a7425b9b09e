/*
 * Connects SingleDetailActivity's date text, total price, estimated time and list to its fields
 * and sends taps on the date text to onViewClicked. unbind nulls those four fields, then detaches
 * the listener from the kept date view, and throws if it runs a second time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SingleDetailActivity_ViewBinding implements Unbinder {
    private SingleDetailActivity target;
    /**
     * Holds the date view so unbind can remove its listener without looking it up again.
     */
    private View view2131494361;

    @UiThread
    public SingleDetailActivity_ViewBinding(SingleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleDetailActivity_ViewBinding(final SingleDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts the date view, then keeps the same view for the listener; a missing
        // id or wrong type throws with this description.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131494361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvPrice = null;
        target.tvEstimatedTime = null;
        target.recyclerview = null;

        // Detaching the listener drops the view's link back to the activity it captured.
        view2131494361.setOnClickListener(null);
        view2131494361 = null;
    }
}
