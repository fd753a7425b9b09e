/*
 * Connects InviteCodeActivity to its layout: finds the invite-code edit box and the bind view and
 * stores them in the activity's fields. Clicks on the bind view and on the scan view both go to
 * the same onClick, which branches on the view id; unbind reverses all of this.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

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

  private View tvBindAgencyView;

  private View ivScanView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // The activity's decor view is the search root, so all three ids must be inside its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_agency, "field 'mTvBindAgency' and method 'onClick'");
    // The bind view is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    target.mTvBindAgency = Utils.castView(view, R.id.tv_bind_agency, "field 'mTvBindAgency'", TextView.class);
    tvBindAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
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
    // A second unbind is rejected; nulling target first means this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInviteCode = null;
    target.mTvBindAgency = null;

    tvBindAgencyView.setOnClickListener(null);
    tvBindAgencyView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
