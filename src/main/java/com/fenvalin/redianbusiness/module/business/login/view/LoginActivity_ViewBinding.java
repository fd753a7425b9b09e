/*
 * Wires LoginActivity's six view fields and two click handlers to views found under the given
 * root, which by default is the window's decor view. The code button and the login button both
 * route to target.onClick, which branches by view id. The two underline views are plain lookups
 * with no listener, so only the clickable views are kept for unbind to detach.
 */
package com.fenvalin.redianbusiness.module.business.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so unbind can remove the listeners after the target fields are nulled.
   */
  private View viewGetCode;
  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // One lookup serves both the field cast and the click listener; castView throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewGetCode = view;
    // Debouncing filters a rapid second tap, so one press does not request two codes or submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast or listener is needed; the activity only changes these views' background.
    target.mLinePhone = Utils.findRequiredView(source, R.id.line_phone_bottom, "field 'mLinePhone'");
    target.mLineCode = Utils.findRequiredView(source, R.id.line_code_bottom, "field 'mLineCode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mBtnGetCode = null;
    target.mTvLogin = null;
    target.mLinePhone = null;
    target.mLineCode = null;

    // Removing the listeners drops the anonymous handlers that hold the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
