/*
 * Binds LookAtProxyActivity to its layout with ButterKnife. The two-argument constructor finds
 * each required view under the root and writes it into the activity's fields. It also attaches
 * debouncing click listeners to the phone text and the two edit icons, and all three forward to
 * onViewClicked. Those three views are kept here so that unbind can detach their listeners after
 * clearing the activity's fields. The one-argument constructor uses the window's decor view as
 * root.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;

public class LookAtProxyActivity_ViewBinding implements Unbinder {
    private LookAtProxyActivity target;

    /**
     * Kept only so unbind can still reach these views and remove their click listeners after the
     * activity's fields are nulled.
     */
    private View viewTvPhone;
    private View viewIvEditFreeze;
    private View viewIvEditRatio;

    @UiThread
    public LookAtProxyActivity_ViewBinding(LookAtProxyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookAtProxyActivity_ViewBinding(final LookAtProxyActivity target, View source) {
        this.target = target;

        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        View view;
        // Found once as a plain View, then cast for the field and reused to host the listener; the
        // description names both bindings in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBindDate = Utils.findRequiredViewAsType(source, R.id.tv_bind_date, "field 'tvBindDate'", TextView.class);
        target.tvActivationDate = Utils.findRequiredViewAsType(source, R.id.tv_activation_date, "field 'tvActivationDate'", TextView.class);
        target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartTabLayout.class);
        // Bound as a plain View because the field needs no particular type.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvHotValue = Utils.findRequiredViewAsType(source, R.id.tv_hot_value, "field 'tvHotValue'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvProfitRatio = Utils.findRequiredViewAsType(source, R.id.tv_profit_ratio, "field 'tvProfitRatio'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_freeze, "field 'mIvEditFreeze' and method 'onViewClicked'");
        target.mIvEditFreeze = Utils.castView(view, R.id.iv_edit_freeze, "field 'mIvEditFreeze'", ImageView.class);
        viewIvEditFreeze = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_ratio, "field 'mIvEditRatio' and method 'onViewClicked'");
        target.mIvEditRatio = Utils.castView(view, R.id.iv_edit_ratio, "field 'mIvEditRatio'", ImageView.class);
        viewIvEditRatio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookAtProxyActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvPhone = null;
        target.tvBindDate = null;
        target.tvActivationDate = null;
        target.smartlayout = null;
        target.viewDivider = null;
        target.tvHotValue = null;
        target.tvLimit = null;
        target.tvProfitRatio = null;
        target.mIvEditFreeze = null;
        target.mIvEditRatio = null;
        target.mViewPager = null;

        // Removing the listeners stops these views from calling into the released activity.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewIvEditFreeze.setOnClickListener(null);
        viewIvEditFreeze = null;
        viewIvEditRatio.setOnClickListener(null);
        viewIvEditRatio = null;
    }
}
