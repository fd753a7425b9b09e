/*
 * Binds the activity's two list fields to their views and routes taps on the operate view to the
 * activity's onClick; unbind undoes both.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class IndustryCategoryActivity_ViewBinding implements Unbinder {
    private IndustryCategoryActivity target;

    private View view2131494517;

    @UiThread
    public IndustryCategoryActivity_ViewBinding(IndustryCategoryActivity target) {
        // Searches for the views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryCategoryActivity_ViewBinding(final IndustryCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        target.mRvmore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvmore'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        // Kept so unbind can detach the click listener.
        view2131494517 = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryCategoryActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they do not keep the views alive after unbinding.
        target.mRvMain = null;
        target.mRvmore = null;

        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
