/*
 * Binds StoreLabelActivity's label list and its save button. The constructor looks up rv_label and
 * sets a debouncing click listener on tv_save that calls the activity's onClick. unbind clears
 * these again and throws if called a second time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreLabelActivity_ViewBinding implements Unbinder {
  private StoreLabelActivity target;

  private View tvSaveView;

  @UiThread
  public StoreLabelActivity_ViewBinding(StoreLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLabelActivity_ViewBinding(final StoreLabelActivity target, View source) {
    this.target = target;

    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    View view;
    // tv_save has no field in the activity; the view is kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    StoreLabelActivity target = this.target;
    // Clearing target first makes a repeat unbind fail before it reaches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLabel = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
