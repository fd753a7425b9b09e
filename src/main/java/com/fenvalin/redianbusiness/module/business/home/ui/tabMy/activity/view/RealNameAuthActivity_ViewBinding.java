/*
 * ButterKnife binding for RealNameAuthActivity: it looks up the six views declared with @BindView,
 * assigns them to the activity's fields and routes clicks on the bank name and operate views to
 * its onClick. Unbind clears those fields and listeners and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View viewBankName;

  private View viewOperate;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if a view is missing or has the wrong type, and
    // names the field in its message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'mEtIdCard'", TextView.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'mEtBankNum'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onClick'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    viewBankName = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    viewOperate = view;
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
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdCard = null;
    target.mEtBankNum = null;
    target.mEtPhone = null;
    target.mTvBankName = null;
    target.mTvOperate = null;

    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewOperate.setOnClickListener(null);
    viewOperate = null;
  }
}
