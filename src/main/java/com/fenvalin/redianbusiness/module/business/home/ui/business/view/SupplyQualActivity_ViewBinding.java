/*
 * Wires the tv_operate and rv_picture views of SupplyQualActivity into its fields and routes
 * tv_operate clicks to its onClick through ButterKnife's DebouncingOnClickListener; unbind undoes
 * both, and a second unbind throws IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SupplyQualActivity_ViewBinding implements Unbinder {
    private SupplyQualActivity target;

    /**
     * Kept so unbind can detach the click listener from tv_operate.
     */
    private View view2131494517;

    @UiThread
    public SupplyQualActivity_ViewBinding(SupplyQualActivity target) {
        // Uses the window's decor view as root, so the layout must already be set;
        // findRequiredView throws when an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplyQualActivity_ViewBinding(final SupplyQualActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyQualActivity target = this.target;
        // Clearing target first makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOperate = null;
        target.rvPicture = null;

        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
