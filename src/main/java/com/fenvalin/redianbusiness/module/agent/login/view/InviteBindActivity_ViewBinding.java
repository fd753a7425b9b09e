/*
 * Connects InviteBindActivity to its layout: finds the QR image view and the code text view by id
 * and stores them in the activity's fields, and routes clicks on the copy view to onClick; unbind
 * undoes all of it.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class InviteBindActivity_ViewBinding implements Unbinder {
  private InviteBindActivity target;

  private View tvCopyView;

  @UiThread
  public InviteBindActivity_ViewBinding(InviteBindActivity target) {
    // With no explicit root the activity's decor view is searched, so the ids must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteBindActivity_ViewBinding(final InviteBindActivity target, View source) {
    this.target = target;

    View view;
    target.mIvInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'mIvInviteCode'", ImageView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap copies
    // once.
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
    InviteBindActivity target = this.target;
    // Unbinding twice is rejected; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInviteCode = null;
    target.mTvInviteCode = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
