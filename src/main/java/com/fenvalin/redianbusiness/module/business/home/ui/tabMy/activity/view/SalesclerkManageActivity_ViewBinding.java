/*
 * Connects SalesclerkManageActivity's three BindView fields and its onClick method to views found
 * under a root view, and clears them in unbind. The two buttons forward taps through a
 * DebouncingOnClickListener and are kept only so unbind can detach those listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SalesclerkManageActivity_ViewBinding implements Unbinder {
  private SalesclerkManageActivity target;

  private View tvAddSalesclerkClickView;
  private View tvLogClickView;

  @UiThread
  public SalesclerkManageActivity_ViewBinding(SalesclerkManageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesclerkManageActivity_ViewBinding(final SalesclerkManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    // tv_add_salesclerk and tv_log have no fields in the activity; they are found only to attach
    // the onClick forwarders.
    view = Utils.findRequiredView(source, R.id.tv_add_salesclerk, "method 'onClick'");
    tvAddSalesclerkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log, "method 'onClick'");
    tvLogClickView = view;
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
    SalesclerkManageActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mRecycleView = null;
    target.mRlEmpty = null;

    // Detaching the listeners drops the buttons' references to the activity.
    tvAddSalesclerkClickView.setOnClickListener(null);
    tvAddSalesclerkClickView = null;
    tvLogClickView.setOnClickListener(null);
    tvLogClickView = null;
  }
}
