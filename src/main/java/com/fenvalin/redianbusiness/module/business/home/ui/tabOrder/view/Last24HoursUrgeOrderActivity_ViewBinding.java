/*
 * Binds Last24HoursUrgeOrderActivity's RecyclerView and refresh-layout fields to the views with
 * matching IDs, either from the window or from a given root. It nulls those fields on unbind.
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

public class Last24HoursUrgeOrderActivity_ViewBinding implements Unbinder {
  private Last24HoursUrgeOrderActivity target;

  @UiThread
  public Last24HoursUrgeOrderActivity_ViewBinding(Last24HoursUrgeOrderActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookup searches the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Last24HoursUrgeOrderActivity_ViewBinding(Last24HoursUrgeOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another type, naming the field in
    // the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Last24HoursUrgeOrderActivity target = this.target;
    // Unbinding twice throws, and the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
