/*
 * Binds RebateSubsidiaryListFragment's four view fields by looking up each id under source and
 * checking its class. A missing id or a wrong type stops binding with an IllegalStateException
 * that names the field. No listeners are registered here, so unbind only has to null the fields.
 * unbind must be called once: the first call clears target and a second call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class RebateSubsidiaryListFragment_ViewBinding implements Unbinder {
  private RebateSubsidiaryListFragment target;

  @UiThread
  public RebateSubsidiaryListFragment_ViewBinding(RebateSubsidiaryListFragment target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateSubsidiaryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the inflated views be collected while the fragment object lives
    // on.
    target.tvDate = null;
    target.tvTotal = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
