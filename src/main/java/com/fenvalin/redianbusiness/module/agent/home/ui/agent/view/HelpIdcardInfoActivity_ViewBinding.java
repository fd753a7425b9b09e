/*
 * Wires the views of a HelpIdcardInfoActivity layout into that activity's fields and routes clicks
 * on ten of them to its single onClick method. The two-argument constructor looks up each id under
 * a root view, casts it to the field's widget type and stores it on the target. For each clickable
 * id it also keeps the view in a private field and attaches a debouncing listener. unbind reverses
 * all of this: it clears the target's fields, removes each listener and drops the stored views,
 * and it may be called only once per instance.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class HelpIdcardInfoActivity_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    private HelpIdcardInfoActivity target;

    /**
     * Views that received a click listener are kept here so unbind can detach each listener after
     * the target's fields are cleared; the close icon and the two card areas have no field on the
     * target, so these hold their only references in this class.
     */
    private View view2131494517;
    private View view2131493369;
    private View view2131493368;
    private View view2131494657;
    private View view2131494392;
    private View view2131492973;
    private View view2131492979;
    private View view2131493272;
    private View view2131493597;
    private View view2131493599;

    @UiThread
    public HelpIdcardInfoActivity_ViewBinding(HelpIdcardInfoActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content; the activity's content view must already be set, or the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpIdcardInfoActivity_ViewBinding(final HelpIdcardInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string only feeds that
        // error message; castView then checks the widget type, so a layout that turns tv_operate
        // into something other than a TextView fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494517 = view;
        // The debouncing listener lets a rapid double tap reach onClick once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick, which must tell the views apart by
                // id.
                target.onClick(v);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.mIvIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
        target.mTvSuccessTipsFront = Utils.findRequiredViewAsType(
                source, R.id.tv_success_tips_front, "field 'mTvSuccessTipsFront'", TextView.class);
        target.mRlErrorTipsFront = Utils.findRequiredViewAsType(
                source, R.id.rl_error_tips_front, "field 'mRlErrorTipsFront'", RelativeLayout.class);
        target.mTvTipsFront = Utils.findRequiredViewAsType(source, R.id.tv_tips_front, "field 'mTvTipsFront'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_again_front, "field 'mIvUploadAgainFront' and method 'onClick'");
        target.mIvUploadAgainFront = Utils.castView(view, R.id.iv_upload_again_front, "field 'mIvUploadAgainFront'", ImageView.class);
        view2131493369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mIvIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'mIvIdcardBack'", ImageView.class);
        target.mTvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mTvSuccessTips'", TextView.class);
        target.mRlErrorTips = Utils.findRequiredViewAsType(source, R.id.rl_error_tips, "field 'mRlErrorTips'", RelativeLayout.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_again, "field 'mIvUploadAgain' and method 'onClick'");
        target.mIvUploadAgain = Utils.castView(view, R.id.iv_upload_again, "field 'mIvUploadAgain'", ImageView.class);
        view2131493368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
        // The two inputs are bound only as fields; no listener is attached, so typing never
        // reaches onClick.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'mEdtIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        view2131494657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        view2131494392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A plain click listener is used on the checkboxes, so onClick runs after the checkbox has
        // already toggled its own checked state.
        view = Utils.findRequiredView(source, R.id.cb_exact_date, "field 'mCbExactDate' and method 'onClick'");
        target.mCbExactDate = Utils.castView(view, R.id.cb_exact_date, "field 'mCbExactDate'", CheckBox.class);
        view2131492973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_long_term_effective, "field 'mCbLongTerm' and method 'onClick'");
        target.mCbLongTerm = Utils.castView(view, R.id.cb_long_term_effective, "field 'mCbLongTerm'", CheckBox.class);
        view2131492979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlIdCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_idcard_info, "field 'mLlIdCardInfo'", LinearLayout.class);

        // Bound for the click only: the description names no field, and the view is reachable here
        // only through the stored field that follows.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131493272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
        view2131493597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_card_reverse, "method 'onClick'");
        view2131493599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target into a local and nulling the field first makes a second unbind throw
        // instead of clearing the fields twice.
        HelpIdcardInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound view fields are null, and any later use of them sees
        // null.
        target.mTvOperate = null;
        target.mIvIdcardFront = null;
        target.mTvSuccessTipsFront = null;
        target.mRlErrorTipsFront = null;
        target.mTvTipsFront = null;
        target.mIvUploadAgainFront = null;
        target.mIvIdcardBack = null;
        target.mTvSuccessTips = null;
        target.mRlErrorTips = null;
        target.mTvTips = null;
        target.mIvUploadAgain = null;
        target.mLlTips = null;
        target.mEdtName = null;
        target.mEdtIdCard = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mCbExactDate = null;
        target.mCbLongTerm = null;
        target.mLlIdCardInfo = null;

        // Each listener is removed before its stored view is dropped, which also releases the
        // target captured by that listener.
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
        view2131493369.setOnClickListener(null);
        view2131493369 = null;
        view2131493368.setOnClickListener(null);
        view2131493368 = null;
        view2131494657.setOnClickListener(null);
        view2131494657 = null;
        view2131494392.setOnClickListener(null);
        view2131494392 = null;
        view2131492973.setOnClickListener(null);
        view2131492973 = null;
        view2131492979.setOnClickListener(null);
        view2131492979 = null;
        view2131493272.setOnClickListener(null);
        view2131493272 = null;
        view2131493597.setOnClickListener(null);
        view2131493597 = null;
        view2131493599.setOnClickListener(null);
        view2131493599 = null;
    }
}
