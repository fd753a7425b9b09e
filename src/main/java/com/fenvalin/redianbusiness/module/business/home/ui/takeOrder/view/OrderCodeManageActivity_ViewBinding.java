/*
 * Connects OrderCodeManageActivity's four bound view fields and its onClick handler to views under
 * the given root, and reverses that in unbind. The one-argument constructor uses the window's
 * decor view as the root, and each required lookup throws when an id is missing or has the wrong
 * type. The title, add-desk-code and add-desk-number views are stored in fields so unbind can
 * clear their listeners. Each of those views forwards itself to the single onClick, which
 * dispatches by id.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class OrderCodeManageActivity_ViewBinding implements Unbinder {
  private OrderCodeManageActivity target;

  private View view2131494714;

  private View view2131494239;

  private View view2131494240;

  @UiThread
  public OrderCodeManageActivity_ViewBinding(OrderCodeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCodeManageActivity_ViewBinding(final OrderCodeManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'mRvCode'", RecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mTvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'mTvSearchResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    view2131494714 = view;
    // Debounced listener that passes the clicked view along, so onClick can tell the three buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_zm, "method 'onClick'");
    view2131494240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_zh, "method 'onClick'");
    view2131494239 = view;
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
    OrderCodeManageActivity target = this.target;
    // A second call throws because target is already null. Otherwise it drops the activity
    // reference, nulls its four fields and detaches all three click listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCode = null;
    target.mEdtSearch = null;
    target.mRlEmpty = null;
    target.mTvSearchResult = null;

    view2131494714.setOnClickListener(null);
    view2131494714 = null;
    view2131494239.setOnClickListener(null);
    view2131494239 = null;
    view2131494240.setOnClickListener(null);
    view2131494240 = null;
  }
}
