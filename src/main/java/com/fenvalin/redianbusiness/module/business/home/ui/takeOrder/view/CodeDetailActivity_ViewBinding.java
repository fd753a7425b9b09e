/*
 * Binds CodeDetailActivity's three view fields and wires the save button to its onClick, then
 * undoes both in unbind. The button itself is kept only in this class, so unbind can detach its
 * listener.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CodeDetailActivity_ViewBinding implements Unbinder {
  private CodeDetailActivity target;

  /**
   * Holds the save button so its listener can be removed in unbind; the activity gets no field for
   * this view.
   */
  private View viewTvSave;

  @UiThread
  public CodeDetailActivity_ViewBinding(CodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDetailActivity_ViewBinding(final CodeDetailActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'layoutRoot'", LinearLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    viewTvSave = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further taps until it re-enables itself on the
    // main thread, so a quick double tap triggers onClick once.
    viewTvSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDetailActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.mTvCode = null;
    target.mIvCode = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener, which refers to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
