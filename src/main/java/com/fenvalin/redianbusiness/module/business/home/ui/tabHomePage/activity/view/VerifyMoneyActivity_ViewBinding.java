/*
 * Binds VerifyMoneyActivity's views for ButterKnife: it finds the money input and the verify
 * button under a root view, stores the input in the activity's mEdtMoney field and sends clicks on
 * the button to the activity's onClick(). unbind() undoes all of this and can run only once per
 * binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class VerifyMoneyActivity_ViewBinding implements Unbinder {
  private VerifyMoneyActivity target;

  private View tvVerify;

  @UiThread
  public VerifyMoneyActivity_ViewBinding(VerifyMoneyActivity target) {
    // With no root view given, the window's decor view is used, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyMoneyActivity_ViewBinding(final VerifyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    // A missing view makes the required-view lookup throw, naming the field or method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onClick'");
    tvVerify = view;
    // The debouncing listener drops rapid repeat clicks, so onClick() is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyMoneyActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMoney = null;

    tvVerify.setOnClickListener(null);
    tvVerify = null;
  }
}
