/*
 * Binds the views of ImageWarehouseActivity to its fields and routes clicks on the search, back
 * and clear views to its onClick, which tells them apart by id. The back and clear views have only
 * a click method, so they are kept solely in this binder. unbind nulls the activity's fields,
 * detaches the three listeners and throws if the bindings were already cleared.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class ImageWarehouseActivity_ViewBinding implements Unbinder {
    private ImageWarehouseActivity target;

    @UiThread
    public ImageWarehouseActivity_ViewBinding(ImageWarehouseActivity target) {
        // Searches the whole decor view, so each id must be present once the activity's content is
        // set. A missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageWarehouseActivity_ViewBinding(ImageWarehouseActivity target, View source) {
        this.target = target;

        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        // Kept so unbind can still remove the listener after mTvSearch has been nulled.
        this.tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvSearchList = Utils.findRequiredViewAsType(source, R.id.tv_search_list, "field 'mTvSearchList'", TextView.class);
        target.mRlNoDataTips = Utils.findRequiredViewAsType(source, R.id.rl_no_data_tips, "field 'mRlNoDataTips'", RelativeLayout.class);
        target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FlowTagLayout.class);
        target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", PageSmartRefreshLayout2.class);

        // iv_back and iv_clear have no field in the activity, so this reference is the only way
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        this.ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageWarehouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw instead of touching views
        // that were already nulled.
        this.target = null;

        target.mEdtSearch = null;
        target.mTvSearch = null;
        target.mTvSearchList = null;
        target.mRlNoDataTips = null;
        target.mFlSearch = null;
        target.mLlTips = null;
        target.mRvImage = null;
        target.mRefresh = null;

        // The listeners are removed so the anonymous listeners that reference the activity no
        // longer hold on to it.
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivClearView.setOnClickListener(null);
        this.ivClearView = null;
    }

    private View tvSearchView;

    private View ivBackView;

    private View ivClearView;
}
