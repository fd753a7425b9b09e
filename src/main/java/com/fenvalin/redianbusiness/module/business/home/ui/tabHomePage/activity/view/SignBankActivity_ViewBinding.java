/*
 * Connects the views of SignBankActivity's layout to its fields and sends taps on fourteen of them
 * to the activity's single onClick method. The constructor looks up each view by id and casts it
 * into the matching target field. For each clickable view it also keeps the view in one of its own
 * fields and attaches a debouncing listener. unbind undoes both: it nulls the twenty-four target
 * fields, then detaches and drops the fourteen listeners. The target field doubles as the bound
 * state, so unbind may run only once, after construction.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * One instance serves one activity, from its construction until a single call to unbind; it cannot
 * be reused after that.
 */
public class SignBankActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone, which is how
     * a second unbind is detected.
     */
    private SignBankActivity target;
    /**
     * Each of these fields holds a view that received a click listener, one per clickable view, so
     * unbind can remove the listener without searching the layout again. Views without listeners,
     * such as the text inputs, are not kept here.
     */
    private View view2131493742;
    private View view2131493991;
    private View view2131495267;
    private View view2131494895;
    private View view2131493337;
    private View view2131493198;
    private View view2131493200;
    private View view2131493202;
    private View view2131493341;
    private View view2131493342;
    private View view2131493343;
    private View view2131493235;
    private View view2131493236;
    private View view2131493344;

    @UiThread
    public SignBankActivity_ViewBinding(SignBankActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity; otherwise the first required lookup fails with an exception naming the
        // missing field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignBankActivity_ViewBinding(final SignBankActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found or the view has the wrong type; the
        // quoted description becomes part of that error message, pointing at the field that
        // failed.
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        // Clickable views follow one pattern: look the view up once, cast it into the target
        // field, store the same view here, then attach the listener, so field and listener always
        // refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_bank_location, "field 'mTvBankLocation' and method 'onClick'");
        target.mTvBankLocation = Utils.castView(view, R.id.tv_bank_location, "field 'mTvBankLocation'", TextView.class);
        view2131493742 = view;
        // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables
        // it on a posted runnable, so two taps in the same frame, even on different bound views,
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All fourteen listeners call the same onClick with the tapped view, so the
                // activity must branch on that view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onClick'");
        target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        view2131493991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'mTvBankType' and method 'onClick'");
        target.mTvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'mTvBankType'", TextView.class);
        view2131495267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The six text inputs are bound as fields only; they get no listener and so no entry among
        // the view fields.
        target.mEdtBankNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'mEdtBankNum'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", EditText.class);
        target.mEdtBankPhone = Utils.findRequiredViewAsType(source, R.id.edt_bank_phone, "field 'mEdtBankPhone'", EditText.class);
        target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
        target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        view2131493337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // These layouts are bound only so the activity can reach them, with no click handling.
        target.mRlLicense = Utils.findRequiredViewAsType(source, R.id.rl_license, "field 'mRlLicense'", RelativeLayout.class);
        target.mRlBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_bank_info, "field 'mRlBankInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_licence, "field 'mIvLicense' and method 'onClick'");
        target.mIvLicense = Utils.castView(view, R.id.iv_licence, "field 'mIvLicense'", ImageView.class);
        view2131493198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_front, "field 'mIvBankFront' and method 'onClick'");
        target.mIvBankFront = Utils.castView(view, R.id.iv_bank_front, "field 'mIvBankFront'", ImageView.class);
        view2131493200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_reverse, "field 'mIvBankReverse' and method 'onClick'");
        target.mIvBankReverse = Utils.castView(view, R.id.iv_bank_reverse, "field 'mIvBankReverse'", ImageView.class);
        view2131493202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three fail images and the three delete images below are separate views with their
        // own ids, each wired to the same onClick as the images above.
        view = Utils.findRequiredView(source, R.id.iv_licence_fail, "field 'mIvLicenseFail' and method 'onClick'");
        target.mIvLicenseFail = Utils.castView(view, R.id.iv_licence_fail, "field 'mIvLicenseFail'", ImageView.class);
        view2131493341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_front_fail, "field 'mIvBankFrontFail' and method 'onClick'");
        target.mIvBankFrontFail = Utils.castView(view, R.id.iv_bank_front_fail, "field 'mIvBankFrontFail'", ImageView.class);
        view2131493342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_reverse_fail, "field 'mIvBankReverseFail' and method 'onClick'");
        target.mIvBankReverseFail = Utils.castView(view, R.id.iv_bank_reverse_fail, "field 'mIvBankReverseFail'", ImageView.class);
        view2131493343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_licence, "field 'mIvDelLicense' and method 'onClick'");
        target.mIvDelLicense = Utils.castView(view, R.id.iv_delete_licence, "field 'mIvDelLicense'", ImageView.class);
        view2131493235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_bank_front, "field 'mIvDelBankFront' and method 'onClick'");
        target.mIvDelBankFront = Utils.castView(view, R.id.iv_delete_bank_front, "field 'mIvDelBankFront'", ImageView.class);
        view2131493236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_bank_reverse, "field 'mIvDelBankReverse' and method 'onClick'");
        target.mIvDelBankReverse = Utils.castView(view, R.id.iv_delete_bank_reverse, "field 'mIvDelBankReverse'", ImageView.class);
        view2131493344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignBankActivity target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, another unbind
        // call still reports the bindings as cleared.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, so no view can
        // be used through these fields after unbind.
        target.mTvShopName = null;
        target.mTvBankLocation = null;
        target.mTvBankName = null;
        target.mTvBankType = null;
        target.mTvOperate = null;
        target.mEdtBankNum = null;
        target.mEdtPhone = null;
        target.mEdtName = null;
        target.mEdtIdCard = null;
        target.mEdtBankPhone = null;
        target.mEdtCode = null;
        target.mBtnGetCode = null;
        target.mTvTips = null;
        target.mRlLicense = null;
        target.mRlBankInfo = null;
        target.mIvLicense = null;
        target.mIvBankFront = null;
        target.mIvBankReverse = null;
        target.mIvLicenseFail = null;
        target.mIvBankFrontFail = null;
        target.mIvBankReverseFail = null;
        target.mIvDelLicense = null;
        target.mIvDelBankFront = null;
        target.mIvDelBankReverse = null;

        // Removing each listener breaks the link from the view back to the activity, because the
        // listener captured target. Every view field was set in the constructor, so none is null
        // here on a first unbind.
        view2131493742.setOnClickListener(null);
        view2131493742 = null;
        view2131493991.setOnClickListener(null);
        view2131493991 = null;
        view2131495267.setOnClickListener(null);
        view2131495267 = null;
        view2131494895.setOnClickListener(null);
        view2131494895 = null;
        view2131493337.setOnClickListener(null);
        view2131493337 = null;
        view2131493198.setOnClickListener(null);
        view2131493198 = null;
        view2131493200.setOnClickListener(null);
        view2131493200 = null;
        view2131493202.setOnClickListener(null);
        view2131493202 = null;
        view2131493341.setOnClickListener(null);
        view2131493341 = null;
        view2131493342.setOnClickListener(null);
        view2131493342 = null;
        view2131493343.setOnClickListener(null);
        view2131493343 = null;
        view2131493235.setOnClickListener(null);
        view2131493235 = null;
        view2131493236.setOnClickListener(null);
        view2131493236 = null;
        view2131493344.setOnClickListener(null);
        view2131493344 = null;
    }
}
