/*
 * Connects SignAgreementActivity to its layout. The constructor looks up nine views by id into the
 * activity's annotated fields and gives the delete, submit and edit views a listener that forwards
 * to target.onClick, matching the ids in its @OnClick list. unbind nulls the target and every
 * field, then removes the three listeners; a second unbind throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SignAgreementActivity_ViewBinding implements Unbinder {
  private SignAgreementActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131493277;

  private View view2131494517;

  private View view2131494387;

  @UiThread
  public SignAgreementActivity_ViewBinding(SignAgreementActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAgreementActivity_ViewBinding(final SignAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and throws if the id is missing or the
    // view has another type. Views with click handlers instead use findRequiredView and castView
    // in two steps, so the found view can also be stored for unbind.
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131493277 = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicking, so a double tap on submit usually starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_date_left, "field 'mTvDateLeft'", TextView.class);
    target.mTvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_date_right, "field 'mTvDateRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131494387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mRlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAgreementActivity target = this.target;
    // Nulling target right after this check makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAgreement = null;
    target.mIvSign = null;
    target.mIvDelete = null;
    target.mTvDateLeft = null;
    target.mTvDateRight = null;
    target.mTvOperate = null;
    target.mTvEdit = null;
    target.scrollView = null;
    target.mRlSign = null;

    view2131493277.setOnClickListener(null);
    view2131493277 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
    view2131494387.setOnClickListener(null);
    view2131494387 = null;
  }
}
