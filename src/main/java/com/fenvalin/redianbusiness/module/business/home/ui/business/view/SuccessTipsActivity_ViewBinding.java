/*
 * Binds SuccessTipsActivity's tips text view and routes debounced taps on the operate view to its
 * no-argument onClick. The operate view is kept in view2131494517 so unbind can remove its
 * listener. unbind clears the fields and throws if called twice.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SuccessTipsActivity_ViewBinding implements Unbinder {
    private SuccessTipsActivity target;

    private View view2131494517;

    @UiThread
    public SuccessTipsActivity_ViewBinding(SuccessTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessTipsActivity_ViewBinding(final SuccessTipsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view2131494517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onClick takes no view, so the tapped view p0 is ignored.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessTipsActivity target = this.target;
        // A null target means the bindings were already cleared, so repeating unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;

        // Clearing the listener releases the anonymous listener's captured reference to the
        // activity.
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
