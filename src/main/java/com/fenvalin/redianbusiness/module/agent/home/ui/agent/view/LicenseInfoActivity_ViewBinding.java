/*
 * Binds LicenseInfoActivity's annotated fields to views found under a root view and routes clicks
 * to its onClick, and unbind undoes all of it. The one-argument constructor uses the window's
 * decor view as that root. The three clickable views are also kept in fields so that unbind can
 * detach their listeners.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class LicenseInfoActivity_ViewBinding implements Unbinder {
  private LicenseInfoActivity target;

  private View view2131494517;

  private View view2131493640;

  private View view2131493272;

  @UiThread
  public LicenseInfoActivity_ViewBinding(LicenseInfoActivity target) {
    // The decor view lets the lookup cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseInfoActivity_ViewBinding(final LicenseInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_operate is both a bound field and a click target, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
    // The debouncing listener drops rapid repeated taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mIvTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mIvTips'", ImageView.class);
    target.mIvLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvUploadAgain = Utils.findRequiredViewAsType(source, R.id.iv_upload_again, "field 'mIvUploadAgain'", ImageView.class);
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    target.mTvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mTvSuccessTips'", TextView.class);
    target.mLlRegisterCode = Utils.findRequiredViewAsType(source, R.id.ll_register_code, "field 'mLlRegisterCode'", LinearLayout.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    // rl_upload_license and iv_close are wired only for clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_upload_license, "method 'onClick'");
    view2131493640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131493272 = view;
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
    LicenseInfoActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperate = null;
    target.mTvTips = null;
    target.mIvTips = null;
    target.mIvLicense = null;
    target.mIvTakePhoto = null;
    target.mIvUploadAgain = null;
    target.mLlTips = null;
    target.mTvSuccessTips = null;
    target.mLlRegisterCode = null;
    target.mTvPhoto = null;
    target.mEdtRegisterCode = null;

    // Removing each listener drops the reference from the view back to the activity.
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
    view2131493640.setOnClickListener(null);
    view2131493640 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;
  }
}
