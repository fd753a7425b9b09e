/*
 * Binds the activity's views and click handlers: it looks up required views by id, assigns the
 * four view fields, and routes clicks on the city label, next, back and locate views to
 * target.onClick. unbind clears the fields and listeners; calling it a second time throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ShopLocationActivity_ViewBinding implements Unbinder {
  private ShopLocationActivity target;

  private View view7f0c018a;

  private View view7f0c01be;

  private View view7f0c05b5;

  private View view7f0c0664;

  @UiThread
  public ShopLocationActivity_ViewBinding(ShopLocationActivity target) {
    // With no source view, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLocationActivity_ViewBinding(final ShopLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName' and method 'onClick'");
    target.mTvCityName = Utils.castView(view, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    view7f0c05b5 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view7f0c0664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Each clicked view is kept in a field so unbind can detach its listener.
    view7f0c018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view7f0c01be = view;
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
    ShopLocationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCityName = null;
    target.mTvNext = null;
    target.mEdtAddress = null;
    target.mRvAddress = null;

    view7f0c05b5.setOnClickListener(null);
    view7f0c05b5 = null;
    view7f0c0664.setOnClickListener(null);
    view7f0c0664 = null;
    view7f0c018a.setOnClickListener(null);
    view7f0c018a = null;
    view7f0c01be.setOnClickListener(null);
    view7f0c01be = null;
  }
}
