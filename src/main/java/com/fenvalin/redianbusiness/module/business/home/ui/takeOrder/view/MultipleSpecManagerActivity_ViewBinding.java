/*
 * Connects MultipleSpecManagerActivity's bound fields and its onViewClicked handler to views under
 * the given root, and reverses that in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each required lookup throws if its id is missing or has the wrong type.
 * The create-category view is kept in a field so unbind can detach its click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class MultipleSpecManagerActivity_ViewBinding implements Unbinder {
  private MultipleSpecManagerActivity target;

  private View view2131494348;

  @UiThread
  public MultipleSpecManagerActivity_ViewBinding(MultipleSpecManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSpecManagerActivity_ViewBinding(final MultipleSpecManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_category, "field 'tvCreateCategory' and method 'onViewClicked'");
    target.tvCreateCategory = Utils.castView(view, R.id.tv_create_category, "field 'tvCreateCategory'", TextView.class);
    view2131494348 = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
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
    MultipleSpecManagerActivity target = this.target;
    // A second call throws because the first call cleared target. Otherwise it nulls all four
    // fields and detaches the click listener, so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCreateCategory = null;
    target.clEmpty = null;
    target.pbLoad = null;

    view2131494348.setOnClickListener(null);
    view2131494348 = null;
  }
}
