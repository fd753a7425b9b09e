/*
 * Finds the checkbox and the rule and operate views in the given root and stores the checkbox on
 * OpenStoreActivity. Clicks on the two views are sent to onViewClicked through
 * DebouncingOnClickListener. The checkbox is bound only as a field and gets no listener here.
 * unbind undoes each step.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class OpenStoreActivity_ViewBinding implements Unbinder {
  private OpenStoreActivity target;

  private View view2131494607;

  private View view2131494517;

  @UiThread
  public OpenStoreActivity_ViewBinding(OpenStoreActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStoreActivity_ViewBinding(final OpenStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view2131494607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    view2131494517 = view;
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
    OpenStoreActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;

    // Detaches both listeners before dropping the views, so neither keeps the activity reachable.
    view2131494607.setOnClickListener(null);
    view2131494607 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
  }
}
