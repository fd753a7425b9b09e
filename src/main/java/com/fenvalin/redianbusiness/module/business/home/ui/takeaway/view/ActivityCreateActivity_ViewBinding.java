/*
 * Connects ActivityCreateActivity's view fields to the layout and routes clicks on the two date
 * fields, the add button and the create button to its single onClick. The constructor looks up
 * each view by id under a root view and casts it, failing with a descriptive message if a required
 * view is missing or of the wrong type. unbind later clears the same fields and listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ActivityCreateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ActivityCreateActivity target;

    /**
     * Clickable views are kept so that unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View view2131494657;
    private View view2131494392;
    private View view2131494231;
    private View view2131494346;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    @UiThread
    public ActivityCreateActivity_ViewBinding(ActivityCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCreateActivity_ViewBinding(final ActivityCreateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view2131494657 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view2131494392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list is bound by type only and gets no click listener.
        target.mRvReduction = Utils.findRequiredViewAsType(source, R.id.rv_reduction, "field 'mRvReduction'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        view2131494231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
        target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
        view2131494346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Throws on a second call. Fields are nulled so the activity stops holding views, and each
     * listener is removed so the views no longer reference the activity through the anonymous
     * listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mRvReduction = null;
        target.mTvAdd = null;
        target.mTvCreate = null;

        view2131494657.setOnClickListener(null);
        view2131494657 = null;
        view2131494392.setOnClickListener(null);
        view2131494392 = null;
        view2131494231.setOnClickListener(null);
        view2131494231 = null;
        view2131494346.setOnClickListener(null);
        view2131494346 = null;
    }
}
