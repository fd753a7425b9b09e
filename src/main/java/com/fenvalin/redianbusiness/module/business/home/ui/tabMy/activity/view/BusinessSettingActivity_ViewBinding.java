/*
 * Finds the activity's views by id under the decor view or a given root and assigns them to its
 * fields, with a debounced click on the business-hours text that calls onViewClicked. unbind
 * reverses this, nulling every field and detaching the listener, and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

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

public class BusinessSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, so a second unbind throws.
     */
    private BusinessSettingActivity target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View tvBusinessTimeView;

    @UiThread
    public BusinessSettingActivity_ViewBinding(BusinessSettingActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessSettingActivity_ViewBinding(final BusinessSettingActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has a
        // different type.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStoreNotification = Utils.findRequiredViewAsType(source, R.id.tv_store_notification, "field 'tvStoreNotification'", TextView.class);
        target.etInputNotification = Utils.findRequiredViewAsType(source, R.id.et_input_notification, "field 'etInputNotification'", EditText.class);
        target.tvStoreSummary = Utils.findRequiredViewAsType(source, R.id.tv_store_summary, "field 'tvStoreSummary'", TextView.class);
        target.etInputSummary = Utils.findRequiredViewAsType(source, R.id.et_input_summary, "field 'etInputSummary'", EditText.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        View view;
        // The business-hours text is both a field and a click target; the debouncing listener
        // forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime' and method 'onViewClicked'");
        target.tvBusinessTime = Utils.castView(view, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        tvBusinessTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvPicturesLimit = Utils.findRequiredViewAsType(source, R.id.tv_pictures_limit, "field 'tvPicturesLimit'", TextView.class);
        target.tvSummaryLimit = Utils.findRequiredViewAsType(source, R.id.tv_summary_limit, "field 'tvSummaryLimit'", TextView.class);
        target.tvNotificationLimit = Utils.findRequiredViewAsType(source, R.id.tv_notification_limit, "field 'tvNotificationLimit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessSettingActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvStoreNotification = null;
        target.etInputNotification = null;
        target.tvStoreSummary = null;
        target.etInputSummary = null;
        target.rvPicture = null;
        target.tvBusinessTime = null;
        target.tvPicturesLimit = null;
        target.tvSummaryLimit = null;
        target.tvNotificationLimit = null;

        // Removes the listener so the view no longer holds the activity through the click
        // callback.
        tvBusinessTimeView.setOnClickListener(null);
        tvBusinessTimeView = null;
    }
}
