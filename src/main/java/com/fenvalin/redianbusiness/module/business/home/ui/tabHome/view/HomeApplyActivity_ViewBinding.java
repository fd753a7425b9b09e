/*
 * Binds HomeApplyActivity's tab_bottom and vp_fragment fields through ButterKnife by looking up
 * their ids in the activity's decor view or in a given root view, and clears them again on unbind.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.NoScrollViewPager;

public class HomeApplyActivity_ViewBinding implements Unbinder {
  private HomeApplyActivity target;

  @UiThread
  public HomeApplyActivity_ViewBinding(HomeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeApplyActivity_ViewBinding(HomeApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.tab_bottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tab_bottom'", TabLayout.class);
    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeApplyActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bottom = null;
    target.vp_fragment = null;
  }
}
