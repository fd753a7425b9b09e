/*
 * Binds the license-certification screen's views into the activity's fields by resource id, and
 * sends submit-button clicks to the activity's onViewClicked. The one-argument constructor looks
 * the views up under the window's decor view, so the activity's content must already be set.
 * unbind clears every bound field and detaches the click listener, and it can succeed only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class LicenseCertificationActivity_ViewBinding implements Unbinder {
  private LicenseCertificationActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View tvSubmitView;

  @UiThread
  public LicenseCertificationActivity_ViewBinding(LicenseCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseCertificationActivity_ViewBinding(final LicenseCertificationActivity target,
                                                  View source) {
    this.target = target;

    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.tvLicenseNum = Utils.findRequiredViewAsType(source, R.id.tv_license_num, "field 'tvLicenseNum'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
    target.tvAddPicTips = Utils.findRequiredViewAsType(source, R.id.tv_add_pic_tips, "field 'tvAddPicTips'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the listener. A missing id makes the lookup throw, and the quoted description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps on submit reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseCertificationActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckStatus = null;
    target.tvTitle = null;
    target.ivLicense = null;
    target.tvLicenseNum = null;
    target.etReason = null;
    target.rvPictures = null;
    target.tvAddPicTips = null;
    target.tvSubmit = null;
    target.llModify = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
