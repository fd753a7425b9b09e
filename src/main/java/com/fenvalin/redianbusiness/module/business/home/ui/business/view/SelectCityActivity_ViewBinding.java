/*
 * Connects SelectCityActivity's three RecyclerView fields to the views with ids rv_province,
 * rv_city and rv_area, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view, and the other accepts any root view. findRequiredViewAsType uses the
 * quoted field text in its error when a view is missing or has the wrong type.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProvince = null;
        target.mRvCity = null;
        target.mRvArea = null;
    }
}
