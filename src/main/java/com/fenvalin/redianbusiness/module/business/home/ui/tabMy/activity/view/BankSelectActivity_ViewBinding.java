/*
 * Connects BankSelectActivity to its layout. The constructor finds the bank list and the confirm
 * button under the given root, stores the list in mRvBank and routes button taps to onClick().
 * unbind() undoes both and may be called only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class BankSelectActivity_ViewBinding implements Unbinder {
  private BankSelectActivity target;

  private View tvOperateView;

  @UiThread
  public BankSelectActivity_ViewBinding(BankSelectActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankSelectActivity_ViewBinding(final BankSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBank = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRvBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    tvOperateView = view;
    // Debounced, so taps in quick succession call onClick() once.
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
    BankSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBank = null;

    // The listener is removed so the button no longer holds the activity.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
