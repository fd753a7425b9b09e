/*
 * Binds BusinessRegisterActivity's annotated fields to views in its layout and routes clicks on
 * tv_rule and tv_operate to the activity's onClick. The constructor looks up each required view
 * once, casts it to the field's type, and attaches a debouncing click listener where needed.
 * unbind reverses this by nulling the activity's fields and removing both listeners, and it may
 * run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class BusinessRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private BusinessRegisterActivity target;

    /**
     * Both views are kept so that unbind can detach their click listeners; view7f0c06cf holds
     * tv_rule and view7f0c0675 holds tv_operate.
     */
    private View view7f0c06cf;
    private View view7f0c0675;

    @UiThread
    public BusinessRegisterActivity_ViewBinding(BusinessRegisterActivity target) {
        // With no explicit root, lookups search the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessRegisterActivity_ViewBinding(final BusinessRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type;
        // the quoted text names the field in that error.
        target.mCb = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCb'", CheckBox.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'mTvInfoNum'", TextView.class);
        // tv_rule is looked up once and used for both the mTvRule field and the click listener.
        view7f0c06cf = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
        target.mTvRule = Utils.castView(view7f0c06cf, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view7f0c06cf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBusiRegi = Utils.findRequiredViewAsType(source, R.id.ll_busi_regi, "field 'mLlBusiRegi'", LinearLayout.class);
        target.mLlShopRegi = Utils.findRequiredViewAsType(source, R.id.ll_shop_regi, "field 'mLlShopRegi'", LinearLayout.class);
        // tv_operate has no field in the activity; it is bound only for its click.
        view7f0c0675 = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view7f0c0675.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessRegisterActivity target = this.target;
        if (target == null) {
            // A second unbind call throws instead of clearing anything twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCb = null;
        target.mTvTips = null;
        target.mTvInfoNum = null;
        target.mTvRule = null;
        target.mLlBusiRegi = null;
        target.mLlShopRegi = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // click classes.
        view7f0c06cf.setOnClickListener(null);
        view7f0c06cf = null;
        view7f0c0675.setOnClickListener(null);
        view7f0c0675 = null;
    }
}
