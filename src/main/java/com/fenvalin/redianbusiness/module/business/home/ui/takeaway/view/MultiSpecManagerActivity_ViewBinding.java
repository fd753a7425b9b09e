/*
 * Connects MultiSpecManagerActivity's fields to views found under a root view and sends taps on
 * the create button to onViewClicked(). unbind() undoes this and may run only once per binding.
 * The one-argument constructor uses the activity window's decor view as the root.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class MultiSpecManagerActivity_ViewBinding implements Unbinder {
  private MultiSpecManagerActivity target;

  /**
   * Holds the create button after binding so that unbind() can detach its click listener.
   */
  private View view2;

  @UiThread
  public MultiSpecManagerActivity_ViewBinding(MultiSpecManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSpecManagerActivity_ViewBinding(final MultiSpecManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is not in the layout, so a missing view
    // shows up at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_category, "field 'tvCreateCategory' and method 'onViewClicked'");
    target.tvCreateCategory = Utils.castView(view, R.id.tv_create_category, "field 'tvCreateCategory'", TextView.class);
    view2 = view;
    // The debouncing listener keeps rapid repeated taps from each calling onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clEmpty = Utils.findRequiredView(source, R.id.cl_empty, "field 'clEmpty'");
    target.pbLoad = Utils.findRequiredView(source, R.id.pb_load, "field 'pbLoad'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSpecManagerActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCreateCategory = null;
    target.clEmpty = null;
    target.pbLoad = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
