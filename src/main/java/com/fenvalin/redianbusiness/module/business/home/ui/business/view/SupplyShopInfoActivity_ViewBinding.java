/*
 * Binds eight views of SupplyShopInfoActivity into its fields through ButterKnife and sends clicks
 * on six of them (tv_operate, tv_select_type, iv_shop_logo, iv_delete_shop_logo, iv_shop_logo_def,
 * tv_business_time) to the activity's single onClick, which receives the tapped view. The two
 * EditText fields, edt_name and edt_phone, are bound without listeners. unbind nulls every field,
 * detaches all six listeners and works only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SupplyShopInfoActivity_ViewBinding implements Unbinder {
    private SupplyShopInfoActivity target;

    /**
     * One stored reference per clickable view, each kept only so unbind can remove that view's
     * listener.
     */
    private View view2131494517;
    private View view2131494623;
    private View view2131493355;
    private View view2131493284;
    private View view2131493356;
    private View view2131494292;

    @UiThread
    public SupplyShopInfoActivity_ViewBinding(SupplyShopInfoActivity target) {
        // Looks views up from the window's decor view, so the activity must have set its content
        // view first; a missing required id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplyShopInfoActivity_ViewBinding(final SupplyShopInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into its field and remembered, then given a
        // DebouncingOnClickListener that forwards the view to onClick; ButterKnife uses that
        // listener to ignore rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType' and method 'onClick'");
        target.mTvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
        view2131494623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name and phone inputs need no click handling, so each is looked up and typed in one
        // call.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        // Logo image, delete button and default logo all forward to the same onClick, which must
        // tell them apart by the view it gets.
        view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'mIvShopLogo' and method 'onClick'");
        target.mIvShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'mIvShopLogo'", ImageView.class);
        view2131493355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_shop_logo, "field 'mIvDelLogo' and method 'onClick'");
        target.mIvDelLogo = Utils.castView(view, R.id.iv_delete_shop_logo, "field 'mIvDelLogo'", ImageView.class);
        view2131493284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_logo_def, "field 'mIvShopLogoDef' and method 'onClick'");
        target.mIvShopLogoDef = Utils.castView(view, R.id.iv_shop_logo_def, "field 'mIvShopLogoDef'", ImageView.class);
        view2131493356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime' and method 'onClick'");
        target.tvBusinessTime = Utils.castView(view, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        view2131494292 = view;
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
        SupplyShopInfoActivity target = this.target;
        // Clearing target before anything else means a second call throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.mTvOperate = null;
        target.mTvSelectType = null;
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mIvShopLogo = null;
        target.mIvDelLogo = null;
        target.mIvShopLogoDef = null;
        target.tvBusinessTime = null;

        // Each listener is removed through the stored reference before that reference is dropped;
        // reversing the two steps would leave nothing to call setOnClickListener on.
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
        view2131494623.setOnClickListener(null);
        view2131494623 = null;
        view2131493355.setOnClickListener(null);
        view2131493355 = null;
        view2131493284.setOnClickListener(null);
        view2131493284 = null;
        view2131493356.setOnClickListener(null);
        view2131493356 = null;
        view2131494292.setOnClickListener(null);
        view2131494292 = null;
    }
}
