/*
 * Connects a PaymentRecordsActivity to its layout: the constructor finds the list and the refresh
 * layout in a root view, stores them in the activity's fields and sends clicks on the custom query
 * view to onViewClicked. unbind clears the fields and that listener and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
  private PaymentRecordsActivity target;

  /**
   * The custom query view has no activity field, so it is kept here for unbind to remove its
   * listener.
   */
  private View view2131494355;

  @UiThread
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordsActivity_ViewBinding(final PaymentRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_query, "method 'onViewClicked'");
    view2131494355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordsActivity target = this.target;
    // A second unbind call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;

    view2131494355.setOnClickListener(null);
    view2131494355 = null;
  }
}
