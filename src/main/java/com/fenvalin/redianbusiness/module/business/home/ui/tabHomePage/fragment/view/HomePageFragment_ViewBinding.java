/*
 * Binds HomePageFragment's widgets from an inflated view tree and sends taps on six of them to the
 * fragment's onViewClicked. The constructor must run on the UI thread. It looks up each view by
 * resource id and writes it into the fragment's field. For the clickable views it also attaches a
 * debouncing listener and keeps the view in a field of its own. unbind must follow construction
 * and run only once: it nulls the fragment's fields, detaches those listeners and drops its own
 * references.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind recognises a
     * second call.
     */
    private HomePageFragment target;

    /**
     * These six fields each hold a view that got a click listener, so unbind can detach it; the
     * last two views have no field on the fragment and are reachable only from here.
     */
    private View view7f0c025b;
    private View view7f0c024b;
    private View view7f0c0257;
    private View view7f0c025a;
    private View view7f0c05d5;
    private View view7f0c0607;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from source or the view has another
        // class, and names the field in the message, so a layout change fails here at bind time
        // rather than as a later null.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tvReceiptNum'", TextView.class);
        target.tvOutOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_out_order_num, "field 'tvOutOrderNum'", TextView.class);
        target.tvStoreOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_store_order_num, "field 'tvStoreOrderNum'", TextView.class);
        target.tvCodeStatus = Utils.findRequiredViewAsType(source, R.id.tv_code_status, "field 'tvCodeStatus'", TextView.class);
        target.tvTakeOutStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_out_status, "field 'tvTakeOutStatus'", TextView.class);
        target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_reach_store_status, "field 'tvStoreStatus'", TextView.class);
        target.tvTakeOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_order_status, "field 'tvTakeOrderStatus'", TextView.class);
        // Scratch reference reused for every view that gets a listener, with or without a field on
        // the fragment.
        View view;
        // Found as a plain View first so the same object can receive the listener after the cast;
        // the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.ll_takeaway, "field 'mLlTakeAway' and method 'onViewClicked'");
        target.mLlTakeAway = Utils.castView(view, R.id.ll_takeaway, "field 'mLlTakeAway'", LinearLayout.class);
        view7f0c025b = view;
        // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the
        // next main-thread pass, so a burst of taps fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call this one method with the tapped view, so v is the only
                // thing that tells the sources apart.
                target.onViewClicked(v);
            }
        });
        target.tvScanOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_order_num, "field 'tvScanOrderNum'", TextView.class);
        target.llTakeawaySum = Utils.findRequiredViewAsType(source, R.id.ll_takeaway_sum, "field 'llTakeawaySum'", LinearLayout.class);
        target.tvStoreManager = Utils.findRequiredViewAsType(source, R.id.tv_store_manager, "field 'tvStoreManager'", TextView.class);
        target.mLlStoreManager = Utils.findRequiredViewAsType(source, R.id.ll_store_manager, "field 'mLlStoreManager'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_pay_code, "field 'mLlPayCode' and method 'onViewClicked'");
        target.mLlPayCode = Utils.castView(view, R.id.ll_pay_code, "field 'mLlPayCode'", LinearLayout.class);
        view7f0c024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'mLlStore' and method 'onViewClicked'");
        target.mLlStore = Utils.castView(view, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
        view7f0c0257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_take_order, "field 'mLlTakeOrder' and method 'onViewClicked'");
        target.mLlTakeOrder = Utils.castView(view, R.id.ll_take_order, "field 'mLlTakeOrder'", LinearLayout.class);
        view7f0c025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are kept as plain View with no cast, so any view class in the layout is
        // accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.mTvManageMethod = Utils.findRequiredViewAsType(source, R.id.tv_manage_method, "field 'mTvManageMethod'", TextView.class);
        target.mRlFinance = Utils.findRequiredViewAsType(source, R.id.rl_finance, "field 'mRlFinance'", RelativeLayout.class);
        // This view and the next are bound only for their click; without the holder field, unbind
        // could not reach them to drop the listener.
        view = Utils.findRequiredView(source, R.id.tv_customer_list, "method 'onViewClicked'");
        view7f0c05d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_financial_reconciliation, "method 'onViewClicked'");
        view7f0c0607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the null check and the field is reset, so a
        // second unbind throws instead of clearing twice.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the discarded view tree be collected while the
        // fragment object lives on.
        target.mRefresh = null;
        target.tvPrice = null;
        target.tvReceiptNum = null;
        target.tvOutOrderNum = null;
        target.tvStoreOrderNum = null;
        target.tvCodeStatus = null;
        target.tvTakeOutStatus = null;
        target.tvStoreStatus = null;
        target.tvTakeOrderStatus = null;
        target.mLlTakeAway = null;
        target.tvScanOrderNum = null;
        target.llTakeawaySum = null;
        target.tvStoreManager = null;
        target.mLlStoreManager = null;
        target.mLlPayCode = null;
        target.mLlStore = null;
        target.mLlTakeOrder = null;
        target.line = null;
        target.line1 = null;
        target.mTvManageMethod = null;
        target.mRlFinance = null;

        // Each listener captures target, so it is cleared before the holder is dropped; a view
        // still holding it would keep the fragment reachable.
        view7f0c025b.setOnClickListener(null);
        view7f0c025b = null;
        view7f0c024b.setOnClickListener(null);
        view7f0c024b = null;
        view7f0c0257.setOnClickListener(null);
        view7f0c0257 = null;
        view7f0c025a.setOnClickListener(null);
        view7f0c025a = null;
        view7f0c05d5.setOnClickListener(null);
        view7f0c05d5 = null;
        view7f0c0607.setOnClickListener(null);
        view7f0c0607 = null;
    }
}
