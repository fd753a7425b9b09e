/*
 * Connects MyActivityActivity's tab strip, refresh layout and list fields to views found under a
 * root view, and sends taps on the create-activity view to onClick(View). unbind() clears those
 * fields and that listener, and may run only once. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class MyActivityActivity_ViewBinding implements Unbinder {
  private MyActivityActivity target;

  /**
   * Keeps the create-activity view so that unbind() can remove its listener.
   */
  private View view2;

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityActivity_ViewBinding(final MyActivityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id or the view type does not match the
    // layout.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mTab'", SmartTabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_activity, "method 'onClick'");
    view2 = view;
    // The debouncing listener passes the tapped view to onClick, so repeated fast taps don't each
    // open the dialog.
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
    MyActivityActivity target = this.target;
    // target is set to null on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mRefresh = null;
    target.mRvActivity = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
