/*
 * Connects CreateCategoryActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view by id and assigns
 * it to the activity's field. It also wires the delete and save views to onViewClicked and
 * onClickedSave through debouncing listeners. unbind nulls those fields and removes both
 * listeners.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class CreateCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private CreateCategoryActivity target;

  /**
   * Kept so unbind can remove the click listeners from the delete and save views.
   */
  private View viewTvDelete;

  private View viewTvSave;

  @UiThread
  public CreateCategoryActivity_ViewBinding(CreateCategoryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCategoryActivity_ViewBinding(final CreateCategoryActivity target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.etCategoryName = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'etCategoryName'", EditText.class);
    target.tvCategoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_category_desc, "field 'tvCategoryDesc'", TextView.class);
    target.etCategoryDesc = Utils.findRequiredViewAsType(source, R.id.et_category_desc, "field 'etCategoryDesc'", EditText.class);
    // A missing id fails here with an error naming the field and method, instead of a later null
    // pointer.
    View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickedSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCategoryActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.etCategoryName = null;
    target.tvCategoryDesc = null;
    target.etCategoryDesc = null;
    target.tvDelete = null;
    target.tvSave = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
