/*
 * Connects SelectCategoryActivity to its layout. The constructor looks up the two tab views, the
 * confirm view and the three lists by id, stores them in the activity's fields and routes clicks
 * on the three text views to the activity's onClick. unbind clears all of it. The one-argument
 * constructor binds against the activity window's decor view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  private SelectCategoryActivity target;

  private View mTvCateringView;
  private View mTvRetailView;
  private View mTvOperateView;

  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCategoryActivity_ViewBinding(final SelectCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_catering, "field 'mTvCatering' and method 'onClick'");
    target.mTvCatering = Utils.castView(view, R.id.tv_catering, "field 'mTvCatering'", TextView.class);
    mTvCateringView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap on confirm does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retail, "field 'mTvRetail' and method 'onClick'");
    target.mTvRetail = Utils.castView(view, R.id.tv_retail, "field 'mTvRetail'", TextView.class);
    mTvRetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    mTvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The lists have no click binding, so they are only assigned to fields.
    target.mRvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'mRvOne'", RecyclerView.class);
    target.mRvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'mRvTwo'", RecyclerView.class);
    target.mRvThree = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'mRvThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCatering = null;
    target.mTvRetail = null;
    target.mTvOperate = null;
    target.mRvOne = null;
    target.mRvTwo = null;
    target.mRvThree = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    mTvCateringView.setOnClickListener(null);
    mTvCateringView = null;
    mTvRetailView.setOnClickListener(null);
    mTvRetailView = null;
    mTvOperateView.setOnClickListener(null);
    mTvOperateView = null;
  }
}
