/*
 * Looks up the SmartTabLayout and the ViewPager by id under a root view and stores them in
 * RebateSubsidiaryActivity's smartlayout and viewpager fields. unbind() clears both and throws if
 * called again.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the tab strip and the pager of RebateSubsidiaryActivity.
 */
public class RebateSubsidiaryActivity_ViewBinding implements Unbinder {
  private RebateSubsidiaryActivity target;

  @UiThread
  public RebateSubsidiaryActivity_ViewBinding(RebateSubsidiaryActivity target) {
    // Uses the activity's decor view as the root, so its content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateSubsidiaryActivity_ViewBinding(RebateSubsidiaryActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an IllegalStateException that names the
    // field.
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateSubsidiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartlayout = null;
    target.viewpager = null;
  }
}
