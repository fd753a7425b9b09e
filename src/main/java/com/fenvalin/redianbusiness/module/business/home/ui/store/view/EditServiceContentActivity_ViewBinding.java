/*
 * Finds the RecyclerView and the back, save and add views in the given root and stores the
 * recycler on EditServiceContentActivity. Clicks on the three views are routed into its onClick
 * through DebouncingOnClickListener, and unbind reverses every step.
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

public class EditServiceContentActivity_ViewBinding implements Unbinder {
  private EditServiceContentActivity target;

  private View view2131493258;

  private View view2131494613;

  private View view2131493589;

  @UiThread
  public EditServiceContentActivity_ViewBinding(EditServiceContentActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditServiceContentActivity_ViewBinding(final EditServiceContentActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is not found, using the quoted text to
    // name the field or method in the message.
    target.mRvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'mRvServiceContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Each clickable view is kept in a field so that unbind can detach its listener later.
    view2131493258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131494613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_service, "method 'onClick'");
    view2131493589 = view;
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
    EditServiceContentActivity target = this.target;
    // target is copied to a local and then cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvServiceContent = null;

    // Listeners are removed before the fields are dropped, so the views stop holding a reference
    // back to the activity.
    view2131493258.setOnClickListener(null);
    view2131493258 = null;
    view2131494613.setOnClickListener(null);
    view2131494613 = null;
    view2131493589.setOnClickListener(null);
    view2131493589 = null;
  }
}
