/*
 * Connects MyFragment's @BindView fields and its onViewClicked handler to views in an inflated
 * layout. The constructor looks up every id in source as a required view and casts each one into
 * the matching fragment field. It also gives each of the nine clickable views a debouncing
 * listener that forwards to onViewClicked. The clickable views are kept in private fields so
 * unbind can detach their listeners later. unbind clears the fragment fields and listeners and
 * works once only; a second call throws.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared, which unbind checks.
   */
  private MyFragment target;

  /**
   * These references exist only so unbind can remove listeners. layout_left and the others that
   * have no fragment field are reachable only through them.
   */
  private View ivImageView;
  private View tvInvitationCodeView;
  private View tvDetailsView;
  private View layoutLeftView;
  private View layoutRightView;
  private View tvAboutUsView;
  private View tvSettingView;
  private View tvProfitDetailView;
  private View ivPhoneView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and cast into the field. The
    // same View object then receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before its reset
    // is posted back on the main thread. This keeps a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode' and method 'onViewClicked'");
    target.tvInvitationCode = Utils.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views combine lookup and cast in one call and get no listener.
    target.tvEstimatedRebateToday = Utils.findRequiredViewAsType(source, R.id.tv_estimated_rebate_today, "field 'tvEstimatedRebateToday'", TextView.class);
    target.tvEstimatedRebateMonth = Utils.findRequiredViewAsType(source, R.id.tv_estimated_rebate_month, "field 'tvEstimatedRebateMonth'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvProfitRatio = Utils.findRequiredViewAsType(source, R.id.tv_profit_ratio, "field 'tvProfitRatio'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income, "field 'tvIncome'", TextView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'mTvAgentPhone'", TextView.class);
    target.mRlAgentInfo = Utils.findRequiredViewAsType(source, R.id.rl_agent_info, "field 'mRlAgentInfo'", RelativeLayout.class);
    target.mRlProfit = Utils.findRequiredViewAsType(source, R.id.rl_profit, "field 'mRlProfit'", RelativeLayout.class);
    // layout_left and layout_right are bound only for clicks; MyFragment has no field for them.
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit_detail, "method 'onViewClicked'");
    tvProfitDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field means a second unbind sees null and
    // throws, while this call still clears everything.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no view references once its view is gone.
    target.ivImage = null;
    target.tvInvitationCode = null;
    target.tvDetails = null;
    target.tvEstimatedRebateToday = null;
    target.tvEstimatedRebateMonth = null;
    target.tvNickName = null;
    target.tvProfitRatio = null;
    target.tvIncome = null;
    target.mTvAgentName = null;
    target.mTvAgentPhone = null;
    target.mRlAgentInfo = null;
    target.mRlProfit = null;

    // Removing the listeners also drops the anonymous listeners, each of which holds a reference
    // to the fragment.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    layoutLeftView.setOnClickListener(null);
    layoutLeftView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvProfitDetailView.setOnClickListener(null);
    tvProfitDetailView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
