/*
 * Ties ShippingInfoActivity's annotated fields to views found by id under a root view and sends
 * clicks on four of them to its onClick. The constructor looks up every view and keeps the four
 * clickable ones so unbind can detach their listeners later. unbind clears the activity's view
 * fields and those listeners, and it may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;

public class ShippingInfoActivity_ViewBinding implements Unbinder {
  private ShippingInfoActivity target;

  private View viewTvAmount;

  private View viewTvProportion;

  private View viewCbPlatform;

  private View viewCbMerchant;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ShippingInfoActivity_ViewBinding(ShippingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingInfoActivity_ViewBinding(final ShippingInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // type.
    target.mTvD1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'mTvD1'", TextView.class);
    target.mTvD2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'mTvD2'", TextView.class);
    target.mTvD3 = Utils.findRequiredViewAsType(source, R.id.tv_distance3, "field 'mTvD3'", TextView.class);
    target.mTvUP1 = Utils.findRequiredViewAsType(source, R.id.tv_user_pay1, "field 'mTvUP1'", TextView.class);
    target.mTvUP2 = Utils.findRequiredViewAsType(source, R.id.tv_user_pay2, "field 'mTvUP2'", TextView.class);
    target.mTvUP3 = Utils.findRequiredViewAsType(source, R.id.tv_user_pay3, "field 'mTvUP3'", TextView.class);
    target.mTvMP1 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pay1, "field 'mTvMP1'", TextView.class);
    target.mTvMP2 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pay2, "field 'mTvMP2'", TextView.class);
    target.mTvMP3 = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pay3, "field 'mTvMP3'", TextView.class);
    // Lookup and cast are split here so the same view can be stored, assigned and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount' and method 'onClick'");
    target.mTvAmount = Utils.castView(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    viewTvAmount = view;
    // A debouncing listener keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'mTvRadius'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proportion, "field 'mTvProportion' and method 'onClick'");
    target.mTvProportion = Utils.castView(view, R.id.tv_proportion, "field 'mTvProportion'", TextView.class);
    viewTvProportion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mSmartTab'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_platform, "field 'mCbPlatform' and method 'onClick'");
    target.mCbPlatform = Utils.castView(view, R.id.cb_platform, "field 'mCbPlatform'", CheckBox.class);
    viewCbPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merchant, "field 'mCbMerchant' and method 'onClick'");
    target.mCbMerchant = Utils.castView(view, R.id.cb_merchant, "field 'mCbMerchant'", CheckBox.class);
    viewCbMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvD1 = null;
    target.mTvD2 = null;
    target.mTvD3 = null;
    target.mTvUP1 = null;
    target.mTvUP2 = null;
    target.mTvUP3 = null;
    target.mTvMP1 = null;
    target.mTvMP2 = null;
    target.mTvMP3 = null;
    target.mTvAmount = null;
    target.mTvRadius = null;
    target.mTvProportion = null;
    target.mTvAddress = null;
    target.mSmartTab = null;
    target.mCbPlatform = null;
    target.mCbMerchant = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewTvAmount.setOnClickListener(null);
    viewTvAmount = null;
    viewTvProportion.setOnClickListener(null);
    viewTvProportion = null;
    viewCbPlatform.setOnClickListener(null);
    viewCbPlatform = null;
    viewCbMerchant.setOnClickListener(null);
    viewCbMerchant = null;
  }
}
