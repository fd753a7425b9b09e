/*
 * Binds the printer-management screen's list, search button and loading view into the activity's
 * fields, and routes search-button clicks through a debouncing listener to onViewClicked. The
 * one-argument constructor looks the views up under the window's decor view. unbind clears the
 * fields and the listener, and it throws if called a second time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class PrinterManagerActivity_ViewBinding implements Unbinder {
  private PrinterManagerActivity target;

  /**
   * Holds the search button apart from the activity's field so unbind can detach its listener
   * after the fields are cleared.
   */
  private View tvSearchView;

  @UiThread
  public PrinterManagerActivity_ViewBinding(PrinterManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterManagerActivity_ViewBinding(final PrinterManagerActivity target, View source) {
    this.target = target;

    target.rvPrinters = Utils.findRequiredViewAsType(source, R.id.rv_printers, "field 'rvPrinters'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as a plain View with no cast, which matches the field's declared type.
    target.loading = Utils.findRequiredView(source, R.id.layout_bluetooth_loading, "field 'loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrinters = null;
    target.tvSearch = null;
    target.loading = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
