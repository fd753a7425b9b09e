/*
 * Binds the five view fields of SalesclerkSettingActivity by resource id from a root view, and
 * nulls them again in unbind.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SalesclerkSettingActivity_ViewBinding implements Unbinder {
  private SalesclerkSettingActivity target;

  @UiThread
  public SalesclerkSettingActivity_ViewBinding(SalesclerkSettingActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesclerkSettingActivity_ViewBinding(SalesclerkSettingActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name identifies the failing
    // binding in the error.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mSbAll = Utils.findRequiredViewAsType(source, R.id.switch_select_all, "field 'mSbAll'", Switch.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesclerkSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mSbAll = null;
    target.mRecycleview = null;
  }
}
