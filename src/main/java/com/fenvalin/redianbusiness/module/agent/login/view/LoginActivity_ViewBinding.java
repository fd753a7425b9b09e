/*
 * Wires LoginActivity to its layout. The constructor looks up six views by id under the given root
 * and assigns them to the activity's fields, failing if a required view is missing. It also
 * attaches debouncing click listeners on the get-code and login views, which forward to
 * LoginActivity.onClick. unbind reverses this by nulling the fields and removing both listeners,
 * and it may only be called once.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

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
   * Held only so that unbind can detach the click listeners.
   */
  private View getCodeView;
  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

     target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
     target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // The same view serves as both field and click source; DebouncingOnClickListener drops rapid
    // repeat clicks before calling onClick.
    View ercode = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
     target.mBtnGetCode = Utils.castView(ercode, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
     getCodeView = ercode;
    ercode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View login = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
     target.mTvLogin = Utils.castView(login, R.id.tv_login, "field 'mTvLogin'", TextView.class);
     loginView = login;
    login.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLinePhone = Utils.findRequiredView(source,R.id.line_phone_bottom,"field 'mLinePhone'");
    target.mLineCode = Utils.findRequiredView(source,R.id.line_code_bottom,"field 'mLineCode'");

  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mBtnGetCode = null;
    target.mTvLogin = null;
    target.mLinePhone = null;
    target.mLineCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

  }
}
