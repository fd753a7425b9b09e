/*
 * Connects the views in ShopInfoActivity's layout to the activity's fields and sends their clicks
 * to its single onClick method, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under a root view, requires that it exist, casts it to the expected widget
 * type and stores it in a field on the activity. For the 19 clickable views it also keeps a
 * private reference here and attaches a listener that forwards to target.onClick. Calling unbind
 * clears the activity's 27 view fields and detaches every listener, and it may succeed only once
 * per instance.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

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

/**
 * Holds the activity and the clickable views between binding and unbinding, because unbind needs
 * both to undo the wiring.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses this null as its already-cleared
   * marker.
   */
  private ShopInfoActivity target;

  /**
   * Each of these references exists only so unbind can detach the listener set on that view. The
   * iv_close and tv_industry_category views have no field on the activity, so for them these are
   * the only references kept.
   */
  private View tvOperateView;
  private View tvShopLocationView;
  private View ivShopFrontView;
  private View ivShopInsideView;
  private View ivShopInsideTwoView;
  private View ivShopFrontDefView;
  private View ivShopInsideDefView;
  private View ivShopInsideDefTwoView;
  private View ivDelFrontView;
  private View ivDelInsideView;
  private View ivDelInsideTwoView;
  private View cbIndustryView;
  private View cbIbView;
  private View cbSbView;
  private View cbSmView;
  private View cbFoView;
  private View cbOgView;
  private View ivCloseView;
  private View tvIndustryCategoryView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // The pattern repeats for each clickable view: find it or throw, cast it to the field's type,
    // keep it for unbind, then attach the click listener. The description string only feeds the
    // error message that reports a missing or wrongly typed view.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    // castView throws if the view found under tv_operate is not a TextView. A layout change that
    // swaps the widget type fails here at bind time, not later in the activity.
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    tvOperateView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onClick twice for the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same target.onClick. That method receives the
        // clicked view and must tell the views apart itself. The anonymous listener captures
        // target, so the view keeps the activity reachable until unbind removes the listener.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_location, "field 'mTvShopLocation' and method 'onClick'");
    target.mTvShopLocation = Utils.castView(view, R.id.tv_shop_location, "field 'mTvShopLocation'", TextView.class);
    tvShopLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that only need a field and no click handling are found and cast in one step. No
    // reference is kept here, because there is no listener to remove later.
    target.mEdtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'mEdtShopName'", EditText.class);
    target.mEdtHouseNum = Utils.findRequiredViewAsType(source, R.id.edt_house_num, "field 'mEdtHouseNum'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_front, "field 'mIvShopFront' and method 'onClick'");
    target.mIvShopFront = Utils.castView(view, R.id.iv_shop_front, "field 'mIvShopFront'", ImageView.class);
    ivShopFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_inside, "field 'mIvShopInside' and method 'onClick'");
    target.mIvShopInside = Utils.castView(view, R.id.iv_shop_inside, "field 'mIvShopInside'", ImageView.class);
    ivShopInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_inside_two, "field 'mIvShopInsideTwo' and method 'onClick'");
    target.mIvShopInsideTwo = Utils.castView(view, R.id.iv_shop_inside_two, "field 'mIvShopInsideTwo'", ImageView.class);
    ivShopInsideTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_front_def, "field 'mIvShopFrontDef' and method 'onClick'");
    target.mIvShopFrontDef = Utils.castView(view, R.id.iv_shop_front_def, "field 'mIvShopFrontDef'", ImageView.class);
    ivShopFrontDefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_inside_def, "field 'mIvShopInsideDef' and method 'onClick'");
    target.mIvShopInsideDef = Utils.castView(view, R.id.iv_shop_inside_def, "field 'mIvShopInsideDef'", ImageView.class);
    ivShopInsideDefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_inside_def_two, "field 'mIvShopInsideDefTwo' and method 'onClick'");
    target.mIvShopInsideDefTwo = Utils.castView(view, R.id.iv_shop_inside_def_two, "field 'mIvShopInsideDefTwo'", ImageView.class);
    ivShopInsideDefTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_shop_front, "field 'mIvDelFront' and method 'onClick'");
    target.mIvDelFront = Utils.castView(view, R.id.iv_delete_shop_front, "field 'mIvDelFront'", ImageView.class);
    ivDelFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_shop_inside, "field 'mIvDelInside' and method 'onClick'");
    target.mIvDelInside = Utils.castView(view, R.id.iv_delete_shop_inside, "field 'mIvDelInside'", ImageView.class);
    ivDelInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_shop_inside_two, "field 'mIvDelInsideTwo' and method 'onClick'");
    target.mIvDelInsideTwo = Utils.castView(view, R.id.iv_delete_shop_inside_two, "field 'mIvDelInsideTwo'", ImageView.class);
    ivDelInsideTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkboxes are wired like the other clickable views. They forward their clicks to
    // onClick, which handles these alongside the image and text views.
    view = Utils.findRequiredView(source, R.id.cb_industry, "field 'mCbIndustry' and method 'onClick'");
    target.mCbIndustry = Utils.castView(view, R.id.cb_industry, "field 'mCbIndustry'", CheckBox.class);
    cbIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_individual_business, "field 'mCbIb' and method 'onClick'");
    target.mCbIb = Utils.castView(view, R.id.cb_individual_business, "field 'mCbIb'", CheckBox.class);
    cbIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_small_business, "field 'mCbSb' and method 'onClick'");
    target.mCbSb = Utils.castView(view, R.id.cb_small_business, "field 'mCbSb'", CheckBox.class);
    cbSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This field is bound as a plain View without a cast, so any widget type under R.id.line is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRlManageType = Utils.findRequiredViewAsType(source, R.id.rl_manage_type, "field 'mRlManageType'", RelativeLayout.class);
    // Same find, cast, keep and listen sequence as the earlier checkboxes. This group sits after
    // mRlManageType, but the lookup order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.cb_store_manage, "field 'mCbSM' and method 'onClick'");
    target.mCbSM = Utils.castView(view, R.id.cb_store_manage, "field 'mCbSM'", CheckBox.class);
    cbSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_flow_operation, "field 'mCbFO' and method 'onClick'");
    target.mCbFO = Utils.castView(view, R.id.cb_flow_operation, "field 'mCbFO'", CheckBox.class);
    cbFoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_online_goods, "field 'mCbOG' and method 'onClick'");
    target.mCbOG = Utils.castView(view, R.id.cb_online_goods, "field 'mCbOG'", CheckBox.class);
    cbOgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSFWechatTips = Utils.findRequiredViewAsType(source, R.id.shop_front_wechat_tips, "field 'mSFWechatTips'", TextView.class);
    target.mSIWechatTips = Utils.findRequiredViewAsType(source, R.id.shop_inside_wechat_tips, "field 'mSIWechatTips'", TextView.class);
    // Only the click handler is bound here; the activity has no field for iv_close. Its listener
    // can therefore be reached and removed only through ivCloseView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like iv_close, tv_industry_category is bound for its click alone. Its view is kept solely so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_industry_category, "method 'onClick'");
    tvIndustryCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity to a local before clearing the field, so the rest of the method can
    // still reach it.
    ShopInfoActivity target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // running twice. Running twice would fail anyway, because the saved view references below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, even if a later step in the method
    // fails.
    this.target = null;

    // All 27 view fields bound in the constructor are set to null, including the ones without
    // listeners. Any activity code that reads these fields after unbind will see null, so it must
    // not touch them once unbinding has happened.
    target.mTvOperate = null;
    target.mTvShopLocation = null;
    target.mEdtShopName = null;
    target.mEdtHouseNum = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtEmail = null;
    target.mLlTips = null;
    target.mIvShopFront = null;
    target.mIvShopInside = null;
    target.mIvShopInsideTwo = null;
    target.mIvShopFrontDef = null;
    target.mIvShopInsideDef = null;
    target.mIvShopInsideDefTwo = null;
    target.mIvDelFront = null;
    target.mIvDelInside = null;
    target.mIvDelInsideTwo = null;
    target.mCbIndustry = null;
    target.mCbIb = null;
    target.mCbSb = null;
    target.line = null;
    target.mRlManageType = null;
    target.mCbSM = null;
    target.mCbFO = null;
    target.mCbOG = null;
    target.mSFWechatTips = null;
    target.mSIWechatTips = null;

    // Each of the 19 saved views has its listener removed before its reference is dropped. This
    // cuts the view-to-listener-to-activity chain that the anonymous listeners created. Removing a
    // view from the constructor's click wiring also means deleting its lines here, or this call
    // would dereference a field that was never set.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    tvShopLocationView.setOnClickListener(null);
    tvShopLocationView = null;
    ivShopFrontView.setOnClickListener(null);
    ivShopFrontView = null;
    ivShopInsideView.setOnClickListener(null);
    ivShopInsideView = null;
    ivShopInsideTwoView.setOnClickListener(null);
    ivShopInsideTwoView = null;
    ivShopFrontDefView.setOnClickListener(null);
    ivShopFrontDefView = null;
    ivShopInsideDefView.setOnClickListener(null);
    ivShopInsideDefView = null;
    ivShopInsideDefTwoView.setOnClickListener(null);
    ivShopInsideDefTwoView = null;
    ivDelFrontView.setOnClickListener(null);
    ivDelFrontView = null;
    ivDelInsideView.setOnClickListener(null);
    ivDelInsideView = null;
    ivDelInsideTwoView.setOnClickListener(null);
    ivDelInsideTwoView = null;
    cbIndustryView.setOnClickListener(null);
    cbIndustryView = null;
    cbIbView.setOnClickListener(null);
    cbIbView = null;
    cbSbView.setOnClickListener(null);
    cbSbView = null;
    cbSmView.setOnClickListener(null);
    cbSmView = null;
    cbFoView.setOnClickListener(null);
    cbFoView = null;
    cbOgView.setOnClickListener(null);
    cbOgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    // This is the last of the saved click views. After this line the binding holds no views and no
    // activity, and it cannot be rebound.
    tvIndustryCategoryView.setOnClickListener(null);
    tvIndustryCategoryView = null;
  }
}
