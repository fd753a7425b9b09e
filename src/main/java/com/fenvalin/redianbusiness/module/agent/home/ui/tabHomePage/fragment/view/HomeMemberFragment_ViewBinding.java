/*
 * Connects HomeMemberFragment to its inflated layout through ButterKnife. The constructor looks up
 * each view by id in source, stores it in the fragment's field, and attaches a debouncing listener
 * that forwards taps on the three buttons to target.onClick. The three click views are also kept
 * here so unbind can detach them. unbind may run only once, and afterwards the fragment's view
 * fields are null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks bindings that were already
   * released.
   */
  private HomeMemberFragment target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View viewInviteHotCard;
  private View viewWithdraw;
  private View viewDetail;

  @UiThread
  public HomeMemberFragment_ViewBinding(final HomeMemberFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source, so the layout and the
    // fields must stay in step.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mTvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'mTvBindNum'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mTvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'mTvWithdrawNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_hot_card, "method 'onClick'");
    viewInviteHotCard = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    viewDetail = view;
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
    HomeMemberFragment target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mRefresh = null;
    target.mRvMember = null;
    target.mTvBindNum = null;
    target.mTvMemberNum = null;
    target.mTvWithdrawNum = null;

    // Removing the listeners drops the references to the fragment that each listener holds through
    // target.
    viewInviteHotCard.setOnClickListener(null);
    viewInviteHotCard = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
