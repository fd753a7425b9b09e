/*
 * Wires WithdrawDepositActivity to its layout. The constructor looks up the four text fields by id
 * and attaches click listeners to the three action views, each forwarding to the activity's single
 * onClick, which branches on the view id. DebouncingOnClickListener, from Butter Knife, drops a
 * click that arrives while an earlier one is still pending. unbind reverses all of it and may run
 * only once.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View tvAllWithdrawView;
  private View tvOperateView;
  private View tvWithdrawRecordView;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Without an explicit root, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mEdtWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_price, "field 'mEdtWithdrawPrice'", EditText.class);
    target.mTvWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_price, "field 'mTvWithdrawPrice'", TextView.class);
    // These views are kept only in this binding, so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onClick'");
    tvWithdrawRecordView = view;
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
    WithdrawDepositActivity target = this.target;
    // A second unbind fails fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankName = null;
    target.mTvBankNum = null;
    target.mEdtWithdrawPrice = null;
    target.mTvWithdrawPrice = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener holds the
    // activity.
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    tvWithdrawRecordView.setOnClickListener(null);
    tvWithdrawRecordView = null;
  }
}
