/*
 * Binds CommonOrderFragment's RecyclerView and refresh-layout fields to the views with matching
 * IDs under a given root. It clears those fields again on unbind.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class CommonOrderFragment_ViewBinding implements Unbinder {
  private CommonOrderFragment target;

  @UiThread
  public CommonOrderFragment_ViewBinding(CommonOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOrderFragment target = this.target;
    // A second unbind throws. The target reference is nulled before the fields, so the binder
    // keeps no hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
