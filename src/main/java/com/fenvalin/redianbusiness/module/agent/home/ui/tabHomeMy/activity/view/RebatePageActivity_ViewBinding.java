/*
 * Binds RebatePageActivity's five rebate TextViews by id and routes clicks on the account-details
 * and bills views to onViewClicked. The constructor keeps the two clickable views in view7cb and
 * view7ff. unbind clears the activity's fields and detaches those listeners, and it throws if
 * called a second time.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class RebatePageActivity_ViewBinding implements Unbinder {
    private RebatePageActivity target;

    private View view7cb;
    private View view7ff;

    @UiThread
    public RebatePageActivity_ViewBinding(RebatePageActivity target) {
        // The decor view serves as the root, so setContentView must already have run for the
        // required lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebatePageActivity_ViewBinding(final RebatePageActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view
        // is not a TextView. The description string identifies the field in that message.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        target.tvYesterdayPrice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_price, "field 'tvYesterdayPrice'", TextView.class);
        target.tvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_num, "field 'tvYesterdayNum'", TextView.class);
        // These views have no matching field on the activity, so the binding keeps its own
        // reference to unhook the listener later.
        view = Utils.findRequiredView(source, R.id.tv_account_details, "method 'onViewClicked'");
        view7cb = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap should not open two
        // detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bills, "method 'onViewClicked'");
        view7ff = view;
        // Both clickable views call the same onViewClicked, which branches on the clicked view's
        // id.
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
        RebatePageActivity target = this.target;
        // Clearing target first makes any second unbind fail here rather than touching views that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvTodayPrice = null;
        target.tvDayNum = null;
        target.tvYesterdayPrice = null;
        target.tvYesterdayNum = null;

        // The listeners hold the activity through the captured final target, so they are removed
        // before the view references are dropped.
        view7cb.setOnClickListener(null);
        view7cb = null;
        view7ff.setOnClickListener(null);
        view7ff = null;
    }
}
