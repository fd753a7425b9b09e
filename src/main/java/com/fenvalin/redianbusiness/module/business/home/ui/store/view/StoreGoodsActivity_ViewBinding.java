/*
 * Connects StoreGoodsActivity's view fields to views found under a root view, and routes clicks on
 * eleven views to the activity's single onClick method, which branches on the view id. The
 * one-argument constructor uses the activity window's decor view as that root. Each clickable view
 * is also kept in its own field so that unbind can detach its listener later. unbind clears the
 * activity's view fields and these references, and it can succeed only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private StoreGoodsActivity target;

    /**
     * One reference per view that received a click listener, eleven in all, kept so unbind can
     * remove each listener.
     */
    private View view2131493258;
    private View view2131494714;
    private View view2131494318;
    private View view2131494324;
    private View view2131494320;
    private View view2131494532;
    private View view2131494655;
    private View view2131494350;
    private View view2131494614;
    private View view2131494298;
    private View view2131494102;

    @UiThread
    public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
        // Searches the activity's whole window content, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target, View source) {
        // Stored so that unbind can reach the same activity's fields.
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, with a message naming the
        // field and the method. A layout without one of these views therefore fails here rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131493258 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession; its gate is shared
        // by all such listeners. Accepted clicks are forwarded to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title is both a field and a click target, so both the cast field and the listener
        // reference are set.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131494714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views get fields but no click listeners. findRequiredViewAsType also checks
        // the view's class and throws if it does not match.
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.groupHandle = Utils.findRequiredViewAsType(source, R.id.group_handle, "field 'groupHandle'", Group.class);
        // clBottom is stored as a plain View, so no type check is applied.
        target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
        view = Utils.findRequiredView(source, R.id.tv_check_pass, "field 'mTvCheckPass' and method 'onClick'");
        target.mTvCheckPass = Utils.castView(view, R.id.tv_check_pass, "field 'mTvCheckPass'", TextView.class);
        view2131494318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checking, "field 'mTvChecking' and method 'onClick'");
        target.mTvChecking = Utils.castView(view, R.id.tv_checking, "field 'mTvChecking'", TextView.class);
        view2131494324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_refuse, "field 'mTvCheckRefuse' and method 'onClick'");
        target.mTvCheckRefuse = Utils.castView(view, R.id.tv_check_refuse, "field 'mTvCheckRefuse'", TextView.class);
        view2131494320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overdue, "field 'mTvOverDue' and method 'onClick'");
        target.mTvOverDue = Utils.castView(view, R.id.tv_overdue, "field 'mTvOverDue'", TextView.class);
        view2131494532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the views have click handlers but no activity fields, so only the listener
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.tv_sort, "method 'onClick'");
        view2131494655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_goods, "method 'onClick'");
        view2131494350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_sort, "method 'onClick'");
        view2131494614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_sort, "method 'onClick'");
        view2131494298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.space, "method 'onClick'");
        view2131494102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field in the activity, so code that reads one of them after unbinding
        // gets null.
        target.ivBack = null;
        target.tvTitle = null;
        target.llFilter = null;
        target.rvGoods = null;
        target.groupHandle = null;
        target.clBottom = null;
        target.mTvCheckPass = null;
        target.mTvChecking = null;
        target.mTvCheckRefuse = null;
        target.mTvOverDue = null;

        // Removes each listener, because each listener captured the activity through target, and
        // then drops the view reference.
        view2131493258.setOnClickListener(null);
        view2131493258 = null;
        view2131494714.setOnClickListener(null);
        view2131494714 = null;
        view2131494318.setOnClickListener(null);
        view2131494318 = null;
        view2131494324.setOnClickListener(null);
        view2131494324 = null;
        view2131494320.setOnClickListener(null);
        view2131494320 = null;
        view2131494532.setOnClickListener(null);
        view2131494532 = null;
        view2131494655.setOnClickListener(null);
        view2131494655 = null;
        view2131494350.setOnClickListener(null);
        view2131494350 = null;
        view2131494614.setOnClickListener(null);
        view2131494614 = null;
        view2131494298.setOnClickListener(null);
        view2131494298 = null;
        view2131494102.setOnClickListener(null);
        view2131494102 = null;
    }
}
