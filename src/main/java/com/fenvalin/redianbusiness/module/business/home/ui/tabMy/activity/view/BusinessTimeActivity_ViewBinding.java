/*
 * Binds BusinessTimeActivity's views in the ButterKnife style. The constructor looks up each view
 * in the source view and assigns it to the activity's fields. Clicks on the switch, save and
 * add-time views are routed to onViewClicked. The three clicked views are kept in fields so unbind
 * can detach their listeners; unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class BusinessTimeActivity_ViewBinding implements Unbinder {
    private BusinessTimeActivity target;

    /**
     * These fields hold the switch, the save button and the add-time button in that order, as
     * assigned in the constructor.
     */
    private View view2131494157;
    private View view2131494613;
    private View view2131494238;

    @UiThread
    public BusinessTimeActivity_ViewBinding(BusinessTimeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTimeActivity_ViewBinding(final BusinessTimeActivity target, View source) {
        this.target = target;

        View view;
        target.tv24Hours = Utils.findRequiredViewAsType(source, R.id.tv_24_hours, "field 'tv24Hours'", TextView.class);
        // findRequiredView fails when the id is not found, and the description text names the
        // field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.switch_default, "field 'switchDefault' and method 'onViewClicked'");
        target.switchDefault = Utils.castView(view, R.id.switch_default, "field 'switchDefault'", Switch.class);
        view2131494157 = view;
        // The debouncing listener drops clicks that arrive too close together, so a fast double
        // tap does not, for example, save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        target.rvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'rvTimeList'", RecyclerView.class);
        target.rlAddTime = Utils.findRequiredViewAsType(source, R.id.rl_add_time, "field 'rlAddTime'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131494613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_add_time has no field, only a click binding, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.tv_add_time, "method 'onViewClicked'");
        view2131494238 = view;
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
        BusinessTimeActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv24Hours = null;
        target.switchDefault = null;
        target.tvBusinessTime = null;
        target.rvTimeList = null;
        target.rlAddTime = null;
        target.tvSave = null;

        view2131494157.setOnClickListener(null);
        view2131494157 = null;
        view2131494613.setOnClickListener(null);
        view2131494613 = null;
        view2131494238.setOnClickListener(null);
        view2131494238 = null;
    }
}
