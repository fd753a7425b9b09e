/*
 * Binds the IDCardInfoActivity layout to that activity's @BindView fields and sends clicks on the
 * six ids in its @OnClick list to onClick. The two-argument constructor finds each id under a root
 * view and casts it to the field's type. For each clickable id it also keeps the view and attaches
 * a debouncing listener. unbind clears the fields and listeners in one pass and throws if it is
 * called again.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class IDCardInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind treats null as a second call and rejects
     * it.
     */
    private IDCardInfoActivity target;

    private View view2131494517;
    private View view2131493369;
    private View view2131493368;
    private View view2131493272;
    private View view2131493597;
    private View view2131493599;

    @UiThread
    public IDCardInfoActivity_ViewBinding(IDCardInfoActivity target) {
        // Searches the whole window, so the activity's content view must already be set or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IDCardInfoActivity_ViewBinding(final IDCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong widget type fails here with a message built from the description
        // string, so a layout change shows up as soon as the screen binds.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        view2131494517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call and get no listener.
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

        // Bound for clicks only; no field on the activity receives this view.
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
        // Nulling target before anything else makes a second call throw rather than repeat the
        // clearing.
        IDCardInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any use of these activity fields after unbind sees null.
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
        // Removing each listener also releases the target captured by that listener.
        view2131494517.setOnClickListener(null);
        view2131494517 = null;
        view2131493369.setOnClickListener(null);
        view2131493369 = null;
        view2131493368.setOnClickListener(null);
        view2131493368 = null;
        view2131493272.setOnClickListener(null);
        view2131493272 = null;
        view2131493597.setOnClickListener(null);
        view2131493597 = null;
        view2131493599.setOnClickListener(null);
        view2131493599 = null;
    }
}
