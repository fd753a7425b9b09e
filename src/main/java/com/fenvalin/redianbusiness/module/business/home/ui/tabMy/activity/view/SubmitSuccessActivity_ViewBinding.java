/*
 * Connects SubmitSuccessActivity's tv_back view to its clickBack method through a debouncing click
 * listener and removes that listener in unbind. The view has no field on the activity, so the
 * private reference is the only way unbind can reach it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
    private SubmitSuccessActivity target;

    private View tvBackView;

    @UiThread
    public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
        // Looks up tv_back under the window's decor view, so the content view must already be set
        // or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
        tvBackView = view;
        // A second tap arriving before the debounce resets is dropped, so clickBack runs once per
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBack(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the target reference and the listener need clearing, because no field of the
        // activity is bound here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
