/*
 * Connects SelectShopTypeActivity's catering and retail CheckBox fields and its operate TextView
 * to ids cb_catering, cb_retail and tv_operate, and sends clicks on all three views to the
 * activity's onClick. The constructor with a single argument uses the activity's decor view as the
 * root. Each view is looked up once, cast to the field's type, assigned to the field, and also
 * kept in a view2131492970-style field so that unbind can later detach its listener. unbind clears
 * the activity's fields and listeners, and a second call throws IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SelectShopTypeActivity_ViewBinding implements Unbinder {
    private SelectShopTypeActivity target;

    private View view2131492970;
    private View view2131492994;
    private View view2131494517;

    @UiThread
    public SelectShopTypeActivity_ViewBinding(SelectShopTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectShopTypeActivity_ViewBinding(final SelectShopTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a CheckBox. Both use the quoted text in their error message.
        view = Utils.findRequiredView(source, R.id.cb_catering, "field 'mCbCatering' and method 'onClick'");
        target.mCbCatering = Utils.castView(view, R.id.cb_catering, "field 'mCbCatering'", CheckBox.class);
        view2131492970 = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks. It captures
        // target, which is final for that reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_retail, "field 'mCbRetail' and method 'onClick'");
        target.mCbRetail = Utils.castView(view, R.id.cb_retail, "field 'mCbRetail'", CheckBox.class);
        view2131492994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShopTypeActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbCatering = null;
        target.mCbRetail = null;
        target.mTvOperate = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold target, so the views no longer keep the activity reachable.
        view2131492970.setOnClickListener(null);
        view2131492970 = null;
        view2131492994.setOnClickListener(null);
        view2131492994 = null;
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
    }
}
