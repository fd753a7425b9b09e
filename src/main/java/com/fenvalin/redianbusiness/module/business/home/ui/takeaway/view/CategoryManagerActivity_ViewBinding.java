/*
 * Binds the category screen's list and its create button to the activity's fields, and sends
 * clicks on the button to the no-argument onViewClicked. unbind nulls those fields, removes the
 * listener, and throws if called a second time.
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

public class CategoryManagerActivity_ViewBinding implements Unbinder {
  private CategoryManagerActivity target;

  /**
   * Only the create button gets a listener, so only that view is kept for unbind.
   */
  private View tvCreateCategoryView;

  @UiThread
  public CategoryManagerActivity_ViewBinding(CategoryManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryManagerActivity_ViewBinding(final CategoryManagerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_category, "field 'tvCreateCategory' and method 'onViewClicked'");
    target.tvCreateCategory = Utils.castView(view, R.id.tv_create_category, "field 'tvCreateCategory'", TextView.class);
    tvCreateCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryManagerActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCreateCategory = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvCreateCategoryView.setOnClickListener(null);
    tvCreateCategoryView = null;
  }
}
