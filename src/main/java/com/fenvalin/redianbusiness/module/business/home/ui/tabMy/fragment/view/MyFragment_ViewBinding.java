/*
 * Connects MyFragment to the views of its inflated layout. The constructor looks up each view by
 * resource id under source and assigns the typed views to the fragment's fields. It also gives
 * each clickable view a debounced listener that forwards the clicked view to the fragment's single
 * onViewClicked(View), which must tell the views apart by itself. The nineteen clickable views are
 * also held in this object's own fields. unbind must then be called exactly once: it nulls the
 * fragment's view fields and removes every listener, so fragment code that reads those fields
 * afterwards sees null.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Keeps the iv_image view so unbind can detach its click listener. Each of the following view
   * fields plays the same role for one clickable view.
   */
  private View viewIvImage;

  private View viewIvInvitationCode;

  private View viewTvDetails;

  private View viewTvWorkStatus;

  private View viewTvSettingStore;

  private View viewTvSettingBusiness;

  private View viewTvSettingPrinter;

  private View viewTvPreview;

  private View viewTvShare;

  private View viewTvManage;

  private View viewIvScan;

  /**
   * layout_left and the seven views after it are kept only here, because the fragment has no field
   * for them. Without these references unbind could not reach them to remove their listeners.
   */
  private View viewLayoutLeft;

  private View viewLayoutRight;

  private View viewTvAboutUs;

  private View viewTvSetting;

  private View viewIvShare;

  private View viewIvSave;

  private View viewTvRule;

  private View viewTvHelp;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view so the same view can be cast into a
    // fragment field and also stored in a listener field.
    View view;
    target.tvEstimatedRebateToday = Utils.findRequiredViewAsType(source, R.id.tv_estimated_rebate_today, "field 'tvEstimatedRebateToday'", TextView.class);
    target.tvEstimatedRebateMonth = Utils.findRequiredViewAsType(source, R.id.tv_estimated_rebate_month, "field 'tvEstimatedRebateMonth'", TextView.class);
    // Found untyped first because the same view also gets the listener. castView then checks that
    // it is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // pending reset, so a quick double tap calls onViewClicked once. The reset flag is shared by
    // all these listeners, so taps on two different views within that window also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, so onViewClicked has to branch on its id to know which of the
        // nineteen views fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation_code, "field 'ivInviteCode' and method 'onViewClicked'");
    target.ivInviteCode = Utils.castView(view, R.id.iv_invitation_code, "field 'ivInviteCode'", ImageView.class);
    viewIvInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    viewTvDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_nickname, iv_message and the views bound from cl_others_setting through rl_shop_info get
    // no listener. They are only assigned to fields, and clicks on them are not forwarded.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_status, "field 'tvWorkStatus' and method 'onViewClicked'");
    target.tvWorkStatus = Utils.castView(view, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    viewTvWorkStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_store, "field 'tvSettingStore' and method 'onViewClicked'");
    target.tvSettingStore = Utils.castView(view, R.id.tv_setting_store, "field 'tvSettingStore'", TextView.class);
    viewTvSettingStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_business, "field 'tvSettingBusiness' and method 'onViewClicked'");
    target.tvSettingBusiness = Utils.castView(view, R.id.tv_setting_business, "field 'tvSettingBusiness'", TextView.class);
    viewTvSettingBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_printer, "field 'tvSettingPrinter' and method 'onViewClicked'");
    target.tvSettingPrinter = Utils.castView(view, R.id.tv_setting_printer, "field 'tvSettingPrinter'", TextView.class);
    viewTvSettingPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPreview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    viewTvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clOthersSetting must be a ConstraintLayout, and mRlShareInfo and mRlShopInfo must be
    // RelativeLayouts. If the layout changes these containers to another type, the class check
    // fails here at bind time.
    target.clOthersSetting = Utils.findRequiredViewAsType(source, R.id.cl_others_setting, "field 'clOthersSetting'", ConstraintLayout.class);
    target.mIvPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'mIvPost'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onViewClicked'");
    target.mTvManage = Utils.castView(view, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    viewTvManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line0, line2 and line5 need no cast because their fields are plain View, so a view of any
    // type under these ids is accepted.
    target.line0 = Utils.findRequiredView(source, R.id.line_0, "field 'line0'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line5 = Utils.findRequiredView(source, R.id.line_5, "field 'line5'");
    target.mRlShareInfo = Utils.findRequiredViewAsType(source, R.id.rl_share_info, "field 'mRlShareInfo'", RelativeLayout.class);
    target.mRlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'mRlShopInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because no fragment field receives this view. The
    // same holds for the seven lookups that follow.
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    viewLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    viewLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
    viewIvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fragment's fields can still be cleared after this.target
    // is nulled.
    MyFragment target = this.target;
    // A second call throws here, before any listener field is touched, rather than failing with a
    // NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected while the fragment
    // object itself lives on, for example on a back stack.
    target.tvEstimatedRebateToday = null;
    target.tvEstimatedRebateMonth = null;
    target.ivImage = null;
    target.ivInviteCode = null;
    target.tvDetails = null;
    target.tvNickName = null;
    target.tvWorkStatus = null;
    target.ivNotification = null;
    target.tvSettingStore = null;
    target.tvSettingBusiness = null;
    target.tvSettingPrinter = null;
    target.tvPreview = null;
    target.clOthersSetting = null;
    target.mIvPost = null;
    target.mIvLogo = null;
    target.mIvQrCode = null;
    target.mTvShopName = null;
    target.mTvShopType = null;
    target.mTvSlogan = null;
    target.mTvShare = null;
    target.mTvManage = null;
    target.line0 = null;
    target.line2 = null;
    target.line5 = null;
    target.mRlShareInfo = null;
    target.mRlShopInfo = null;
    target.mIvScan = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listener captured. Nulling the field then drops this object's own reference. Any
    // new clickable binding needs a matching pair of lines here.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvInvitationCode.setOnClickListener(null);
    viewIvInvitationCode = null;
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
    viewTvWorkStatus.setOnClickListener(null);
    viewTvWorkStatus = null;
    viewTvSettingStore.setOnClickListener(null);
    viewTvSettingStore = null;
    viewTvSettingBusiness.setOnClickListener(null);
    viewTvSettingBusiness = null;
    viewTvSettingPrinter.setOnClickListener(null);
    viewTvSettingPrinter = null;
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvManage.setOnClickListener(null);
    viewTvManage = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
    viewLayoutRight.setOnClickListener(null);
    viewLayoutRight = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSave.setOnClickListener(null);
    viewIvSave = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
  }
}
