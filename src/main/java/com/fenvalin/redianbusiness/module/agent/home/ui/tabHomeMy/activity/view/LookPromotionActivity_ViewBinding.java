/*
 * Binds the activity's annotated fields to views found in its layout and routes clicks on the
 * phone icon to the activity's onClick. The constructors look the views up under either the decor
 * view or a given root. unbind reverses this by nulling the fields and removing the listener, and
 * a second unbind throws IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class LookPromotionActivity_ViewBinding implements Unbinder {
  private LookPromotionActivity target;

  private View view2131493326;

  @UiThread
  public LookPromotionActivity_ViewBinding(LookPromotionActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPromotionActivity_ViewBinding(final LookPromotionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131493326 = view;
    // Rapid repeat taps are filtered by the debouncing listener before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNum = null;
    target.mRefresh = null;
    target.mRecycleview = null;

    // Removing the listener stops the phone view from calling back into the activity after
    // unbinding.
    view2131493326.setOnClickListener(null);
    view2131493326 = null;
  }
}
