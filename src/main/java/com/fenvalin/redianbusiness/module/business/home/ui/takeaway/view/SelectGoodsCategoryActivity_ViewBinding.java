/*
 * Links SelectGoodsCategoryActivity's mRecyclerView to the view with id recyclerview, and empties
 * that field again on unbind. The one-argument constructor searches the activity window's decor
 * view. A second unbind call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Binds the category list, and releases it in unbind.
 */
public class SelectGoodsCategoryActivity_ViewBinding implements Unbinder {
  private SelectGoodsCategoryActivity target;

  @UiThread
  public SelectGoodsCategoryActivity_ViewBinding(SelectGoodsCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsCategoryActivity_ViewBinding(SelectGoodsCategoryActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so any later unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
