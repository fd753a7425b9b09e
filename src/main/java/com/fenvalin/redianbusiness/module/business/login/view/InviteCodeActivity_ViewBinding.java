/*
 * Wires InviteCodeActivity's fields and click handlers to views found under the given root, which
 * by default is the window's decor view. The bind text and the scan icon both feed the same
 * target.onClick, which tells them apart by view id. unbind undoes every assignment and can be
 * called only once.
 */
package com.fenvalin.redianbusiness.module.business.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Kept only so unbind can detach the listeners; the scan icon has no field in the activity.
   */
  private View viewBindAgency;
  private View viewScan;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from the layout, so a missing view fails
    // at bind time rather than later.
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_agency, "field 'mTvBindAgency' and method 'onClick'");
    target.mTvBindAgency = Utils.castView(view, R.id.tv_bind_agency, "field 'mTvBindAgency'", TextView.class);
    viewBindAgency = view;
    // DebouncingOnClickListener filters a rapid second tap, so one press does not start a bind or
    // the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewScan = view;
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
    InviteCodeActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInviteCode = null;
    target.mTvBindAgency = null;

    // Clearing the listeners drops the views' references to the activity held inside the anonymous
    // handlers.
    viewBindAgency.setOnClickListener(null);
    viewBindAgency = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
