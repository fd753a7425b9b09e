/*
 * Connects a SearchBankActivity to its layout by finding the tips text, search field, refresh
 * layout and list in a root view and storing them in the activity's fields; no click listeners are
 * set here. unbind clears those fields and may run only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class SearchBankActivity_ViewBinding implements Unbinder {
  private SearchBankActivity target;

  @UiThread
  public SearchBankActivity_ViewBinding(SearchBankActivity target) {
    // With no root given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBankActivity_ViewBinding(SearchBankActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has a different type, naming the field
    // in the message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEdtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'mEdtBankName'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
    target.mRvBank = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRvBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mEdtBankName = null;
    target.mRefresh = null;
    target.mRvBank = null;
  }
}
