/*
 * Binds only the left title view of `StoreOrderActivity`, routing its debounced clicks to
 * `onViewClicked`; `unbind` detaches that listener and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  private View view2131494449;

  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderActivity_ViewBinding(final StoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // No field is assigned for this view; it is kept only so `unbind` can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131494449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderActivity target = this.target;
    // The following line nulls `target`, so a repeated `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131494449.setOnClickListener(null);
    view2131494449 = null;
  }
}
