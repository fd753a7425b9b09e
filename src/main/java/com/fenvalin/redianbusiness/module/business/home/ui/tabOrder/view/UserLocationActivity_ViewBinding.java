/*
 * Wires UserLocationActivity to its layout. The map, the location icon, the address text and the
 * refresh text are found and assigned to the activity's fields. Taps on the icon and on the
 * refresh text both go to onViewClicked, which tells them apart by view id. unbind clears those
 * fields and listeners, and throws if called a second time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenvalin.redianbusiness.base.R;

public class UserLocationActivity_ViewBinding implements Unbinder {
    private UserLocationActivity target;

    private View view2131493310;
    private View view2131494584;

    @UiThread
    public UserLocationActivity_ViewBinding(UserLocationActivity target) {
        // The activity form binds against the window's decor view, so the content layout must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLocationActivity_ViewBinding(final UserLocationActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        View view;
        // This view serves as both a field and a click source. It is found once, cast for the
        // field and kept in view2131493310 for unbind.
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131493310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        view2131494584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind reach the exception above.
        this.target = null;

        target.mapView = null;
        target.ivLocation = null;
        target.tvUserLocation = null;
        target.tvRefresh = null;

        view2131493310.setOnClickListener(null);
        view2131493310 = null;
        view2131494584.setOnClickListener(null);
        view2131494584 = null;
    }
}
