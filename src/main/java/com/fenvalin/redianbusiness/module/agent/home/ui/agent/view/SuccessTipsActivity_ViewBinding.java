/*
 * Wires SuccessTipsActivity's tv_operate button to its onClick method and undoes that wiring on
 * unbind. The constructor finds the view, keeps it in a field and sets a click listener on it.
 * unbind may run only once; it clears the target and the view reference.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SuccessTipsActivity_ViewBinding implements Unbinder {
    private SuccessTipsActivity target;

    private View view2131494517;

    @UiThread
    public SuccessTipsActivity_ViewBinding(SuccessTipsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessTipsActivity_ViewBinding(final SuccessTipsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_operate is missing, and the message names the onClick
        // method.
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view2131494517 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
