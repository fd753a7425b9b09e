/*
 * Binds SettingActivity's views when constructed: it looks up the switch and the status label by
 * id and stores them in the activity's fields, and it routes clicks on both clickable rows to
 * onViewClicked. unbind undoes this once; a second call throws because target is already null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View rlAuth;
    private View tvLoginOut;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if no view has this id or it has the wrong type, naming
        // the field in the message.
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", Switch.class);
        target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthStatus'", TextView.class);

        rlAuth = Utils.findRequiredView(source, R.id.rl_auth, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // screens or two popups.
        rlAuth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        tvLoginOut = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
        tvLoginOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind after the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbDefault = null;
        target.mTvAuthStatus = null;
        rlAuth.setOnClickListener(null);
        rlAuth = null;
        tvLoginOut.setOnClickListener(null);
        tvLoginOut = null;
    }
}
