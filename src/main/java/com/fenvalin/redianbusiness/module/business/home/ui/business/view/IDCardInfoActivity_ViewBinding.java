/*
 * Connects IDCardInfoActivity's view fields and its onClick handler to the views of a layout. The
 * constructor finds each required view by id and casts it into the matching field. For each
 * clickable id it also installs a debouncing listener that calls target.onClick with the clicked
 * view, and onClick then dispatches by id. The clickable views are kept in private fields so
 * unbind can later remove their listeners. unbind may run only once: it nulls every bound field
 * and listener, and it throws if the target was already cleared.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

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
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IDCardInfoActivity target;

  private View view2131493597;

  private View view2131493598;

  private View view2131493599;

  private View view2131493369;

  private View view2131493272;

  private View view2131493370;

  private View view2131493368;

  private View view2131494517;

  @UiThread
  public IDCardInfoActivity_ViewBinding(IDCardInfoActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardInfoActivity_ViewBinding(final IDCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    view2131494517 = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
    target.mTvSuccessTipsFront = Utils.findRequiredViewAsType(source, R.id.tv_success_tips_front, "field 'mTvSuccessTipsFront'", TextView.class);
    target.mRlErrorTipsFront = Utils.findRequiredViewAsType(source, R.id.rl_error_tips_front, "field 'mRlErrorTipsFront'", RelativeLayout.class);
    target.mTvTipsFront = Utils.findRequiredViewAsType(source, R.id.tv_tips_front, "field 'mTvTipsFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_again_front, "field 'mIvUploadAgainFront' and method 'onClick'");
    target.mIvUploadAgainFront = Utils.castView(view, R.id.iv_upload_again_front, "field 'mIvUploadAgainFront'", ImageView.class);
    view2131493369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'mIvIdcardBack'", ImageView.class);
    target.mTvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'mTvSuccessTips'", TextView.class);
    target.mRlErrorTips = Utils.findRequiredViewAsType(source, R.id.rl_error_tips, "field 'mRlErrorTips'", RelativeLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvInhandTips = Utils.findRequiredViewAsType(source, R.id.tv_inhand_tips, "field 'mTvInhandTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_again, "field 'mIvUploadAgain' and method 'onClick'");
    target.mIvUploadAgain = Utils.castView(view, R.id.iv_upload_again, "field 'mIvUploadAgain'", ImageView.class);
    view2131493368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_card_inhand is both a field, shown or hidden by isOperate, and a click target that opens
    // the in-hand picker.
    view = Utils.findRequiredView(source, R.id.rl_card_inhand, "field 'mRlcardInhand' and method 'onClick'");
    target.mRlcardInhand = Utils.castView(view, R.id.rl_card_inhand, "field 'mRlcardInhand'", RelativeLayout.class);
    view2131493598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvIdcardInhand = Utils.findRequiredViewAsType(source, R.id.iv_idcard_inhand, "field 'mIvIdcardInhand'", ImageView.class);
    target.mTvSuccessTipsInhand = Utils.findRequiredViewAsType(source, R.id.tv_success_tips_inhand, "field 'mTvSuccessTipsInhand'", TextView.class);
    target.mRlErrorTipsInhand = Utils.findRequiredViewAsType(source, R.id.rl_error_tips_inhand, "field 'mRlErrorTipsInhand'", RelativeLayout.class);
    target.mTvTipsInhand = Utils.findRequiredViewAsType(source, R.id.tv_tips_inhand, "field 'mTvTipsInhand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_again_inhand, "field 'mIvUploadAgainInhand' and method 'onClick'");
    target.mIvUploadAgainInhand = Utils.castView(view, R.id.iv_upload_again_inhand, "field 'mIvUploadAgainInhand'", ImageView.class);
    view2131493370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    // iv_close, rl_card_front and rl_card_reverse have no field in the activity. Only their
    // listener is bound, and their view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131493272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_front, "method 'onClick'");
    view2131493597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_reverse, "method 'onClick'");
    view2131493599 = view;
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
    // The local copy lets the fields be cleared after this.target is set to null, so a repeat call
    // sees null and throws.
    IDCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so it must not touch them once unbound.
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
    target.mTvInhandTips = null;
    target.mIvUploadAgain = null;
    target.mRlcardInhand = null;
    target.mIvIdcardInhand = null;
    target.mTvSuccessTipsInhand = null;
    target.mRlErrorTipsInhand = null;
    target.mTvTipsInhand = null;
    target.mIvUploadAgainInhand = null;
    target.mLlTips = null;

    // Removing each stored view's listener breaks the listener's reference to the activity, then
    // the stored reference is dropped.
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
    view2131493369.setOnClickListener(null);
    view2131493369 = null;
    view2131493368.setOnClickListener(null);
    view2131493368 = null;
    view2131493598.setOnClickListener(null);
    view2131493598 = null;
    view2131493370.setOnClickListener(null);
    view2131493370 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;
    view2131493597.setOnClickListener(null);
    view2131493597 = null;
    view2131493599.setOnClickListener(null);
    view2131493599 = null;
  }
}
