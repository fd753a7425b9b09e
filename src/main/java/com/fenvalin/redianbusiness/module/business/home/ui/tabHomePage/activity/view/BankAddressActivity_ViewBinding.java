/*
 * Connects a BankAddressActivity to its layout. It finds the phone text, the confirm text and the
 * bank-check image by id, stores the two text views in the activity's fields, and sends clicks on
 * all three to the activity's onViewClicked. The three clickable views are also kept here so that
 * unbind can detach their listeners. Build it only after the layout is set, and call unbind only
 * once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class BankAddressActivity_ViewBinding implements Unbinder {
  private BankAddressActivity target;

  private View tvPhoneView;
  private View tvConfirmView;
  private View ivCheckBankView;

  @UiThread
  public BankAddressActivity_ViewBinding(BankAddressActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddressActivity_ViewBinding(final BankAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The check image only gets a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_check_bank, "method 'onViewClicked'");
    ivCheckBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddressActivity target = this.target;
    // Clearing target first makes a second unbind fail at once. Removing the listeners stops the
    // views from referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvConfirm = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCheckBankView.setOnClickListener(null);
    ivCheckBankView = null;
  }
}
