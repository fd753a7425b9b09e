/*
 * Binds HomeBusinessFragment's search box, refresh layout, business list and two count text views
 * from its layout by id. Each lookup fails if the view is missing or has another type. With no
 * click handlers, unbind only clears the fields. It throws if called twice, because target is
 * cleared on the first call.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeBusinessFragment_ViewBinding implements Unbinder {
  private HomeBusinessFragment target;

  /**
   * Must run on the UI thread once the layout is inflated; source is the root that every id is
   * searched under.
   */
  @UiThread
  public HomeBusinessFragment_ViewBinding(HomeBusinessFragment target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'mRvBusiness'", RecyclerView.class);
    target.mTvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'mTvBindNum'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessFragment target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mRefresh = null;
    target.mRvBusiness = null;
    target.mTvBindNum = null;
    target.mTvMemberNum = null;
  }
}
