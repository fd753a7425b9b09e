/*
 * Binds SettingActivity's views to its fields, sends clicks on three views to its single
 * onViewClicked handler, and undoes all of it in unbind. The two-argument constructor looks up
 * every view under the given root. It throws an IllegalStateException naming the field or method
 * if a view is missing or has the wrong type. It keeps the clickable views in private fields so
 * that unbind can detach their listeners. unbind may run only once, and afterwards the target's
 * bound fields are null.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These exist only so unbind can clear the listeners; tv_notification and tv_login_out have no
     * field on the target, so these references are the only handle to those views.
     */
    private View rlAuthView;
    private View tvNotificationView;
    private View tvLoginOutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its content view
        // first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", Switch.class);
        target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthStatus'", TextView.class);
        // Looked up once as a plain View and then cast, because the same instance serves both the
        // mRlAuth field and the click listener.
        view = Utils.findRequiredView(source, R.id.rl_auth, "field 'mRlAuth' and method 'onViewClicked'");
        target.mRlAuth = Utils.castView(view, R.id.rl_auth, "field 'mRlAuth'", RelativeLayout.class);
        rlAuthView = view;
        // All three listeners pass the clicked view through, so onViewClicked has to tell them
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tv_notification, "method 'onViewClicked'");
        tvNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
        tvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws instead of doing nothing; the target reference is cleared before
        // its fields so this binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbDefault = null;
        target.mTvAuthStatus = null;
        target.mRlAuth = null;
        target.line = null;

        rlAuthView.setOnClickListener(null);
        rlAuthView = null;
        tvNotificationView.setOnClickListener(null);
        tvNotificationView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
    }
}
