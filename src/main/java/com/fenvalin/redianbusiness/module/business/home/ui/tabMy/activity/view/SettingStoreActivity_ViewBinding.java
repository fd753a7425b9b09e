/*
 * Binds SettingStoreActivity's four status TextViews and forwards clicks on the base-info status
 * label to onViewClicked through a debouncing listener. unbind nulls those fields and detaches
 * that listener. Each lookup throws an IllegalStateException carrying its description if the view
 * is missing or has another type.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SettingStoreActivity_ViewBinding implements Unbinder {
    private SettingStoreActivity target;

    /**
     * Kept so unbind can remove the only listener this binding sets, even after the target's field
     * is nulled.
     */
    private View tvBaseInfoStatusView;

    @UiThread
    public SettingStoreActivity_ViewBinding(SettingStoreActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingStoreActivity_ViewBinding(final SettingStoreActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because one lookup serves both; it
        // appears in the exception message if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_base_info_status, "field 'tvBaseInfoStatus' and method 'onViewClicked'");
        target.tvBaseInfoStatus = Utils.castView(view, R.id.tv_base_info_status, "field 'tvBaseInfoStatus'", TextView.class);
        tvBaseInfoStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLicenseIdentification = Utils.findRequiredViewAsType(source, R.id.tv_license_identification, "field 'tvLicenseIdentification'", TextView.class);
        target.tvFoodSafe = Utils.findRequiredViewAsType(source, R.id.tv_food_safe, "field 'tvFoodSafe'", TextView.class);
        target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingStoreActivity target = this.target;
        // Guards against unbinding twice; the target is detached before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBaseInfoStatus = null;
        target.tvLicenseIdentification = null;
        target.tvFoodSafe = null;
        target.tvPersonalInfo = null;

        tvBaseInfoStatusView.setOnClickListener(null);
        tvBaseInfoStatusView = null;
    }
}
