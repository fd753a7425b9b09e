/*
 * Wires ShopInfoListActivity's three annotated views into its fields, sends clicks on the
 * shop-info label and the operate view to its onClick, and undoes both in unbind. The two
 * clickable views are also kept in fields of their own so unbind can detach their listeners, which
 * capture the activity. unbind may run once; a second call throws IllegalStateException.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class ShopInfoListActivity_ViewBinding implements Unbinder {
  private ShopInfoListActivity target;

  private View view2131494666;

  private View view2131494517;

  @UiThread
  public ShopInfoListActivity_ViewBinding(ShopInfoListActivity target) {
    // Searches the whole window from the decor view, so any view of the activity can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoListActivity_ViewBinding(final ShopInfoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_status_shop_info, "field 'mTvStatusSI' and method 'onClick'");
    target.mTvStatusSI = Utils.castView(view, R.id.tv_status_shop_info, "field 'mTvStatusSI'", TextView.class);
    view2131494666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    // findRequiredView throws when the layout has no such id, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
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
    ShopInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatusSI = null;
    target.mRefresh = null;
    target.mTvOperate = null;

    // Detaching the listeners removes the views' path back to the activity.
    view2131494666.setOnClickListener(null);
    view2131494666 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
  }
}
