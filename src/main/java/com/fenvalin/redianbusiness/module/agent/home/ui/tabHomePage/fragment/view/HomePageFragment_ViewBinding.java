/*
 * Looks up six views of a HomePageFragment by resource id when constructed and writes them into
 * the fragment's fields, with no click listeners. unbind later nulls those fields and drops the
 * fragment. The constructor needs a source view that already holds all six ids. unbind may run
 * once per instance: a second call finds target null and throws.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Binds the figures, the progress line and the list of HomePageFragment; no click listeners.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or the view is not of the given class.
    // The quoted text names the field in that failure.
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvRebate'", TextView.class);
    target.mTvAddMerchant = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'mTvAddMerchant'", TextView.class);
    target.mTvAddProxy = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvAddProxy'", TextView.class);
    target.mTvHotValue = Utils.findRequiredViewAsType(source, R.id.tv_hot_value, "field 'mTvHotValue'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the fragment once unbind
    // returns.
    this.target = null;

    target.mTvRebate = null;
    target.mTvAddMerchant = null;
    target.mTvAddProxy = null;
    target.mTvHotValue = null;
    target.mTvProgress = null;
    target.mRecyclerView = null;
  }
}
