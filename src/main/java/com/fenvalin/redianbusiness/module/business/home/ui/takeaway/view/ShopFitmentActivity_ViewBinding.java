/*
 * Binds the views of a ShopFitmentActivity layout onto the activity's fields and sends clicks on
 * eight of them to the activity's single onClick(View) method through debouncing listeners. The
 * constructor looks up each view by resource id inside a source view, which defaults to the
 * window's decor view. It casts each view to its field's type and stores it on the activity. The
 * views that get click listeners are also kept in this object's own fields. unbind() undoes all of
 * this once: it nulls the activity's view fields and detaches every listener it set, and a second
 * call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ShopFitmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ShopFitmentActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can detach the
   * same instance later.
   */
  private View view7f0c01d3;

  private View view7f0c06cb;

  private View view7f0c06c4;

  private View view7f0c062f;

  private View view7f0c05f3;

  private View view7f0c05f5;

  private View view7f0c05f6;

  private View view7f0c05f4;

  @UiThread
  public ShopFitmentActivity_ViewBinding(ShopFitmentActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFitmentActivity_ViewBinding(final ShopFitmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not of the given class. The quoted
    // text names the field in that error.
    target.mIvlogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvlogo'", ImageView.class);
    // A view that needs both a field and a click handler is looked up once, so the cast field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onClick'");
    target.mIvPost = Utils.castView(view, R.id.iv_post, "field 'mIvPost'", ImageView.class);
    view7f0c01d3 = view;
    // ButterKnife's debouncing listener ignores a further click until its re-enable runs on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same onClick, so the activity must tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'mTvBusinessHours'", TextView.class);
    target.mTvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'mTvBusinessStatus'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reupload, "field 'mTvReupload' and method 'onClick'");
    target.mTvReupload = Utils.castView(view, R.id.tv_reupload, "field 'mTvReupload'", TextView.class);
    view7f0c06cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'onClick'");
    target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    view7f0c06c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'mLlPost'", LinearLayout.class);
    target.mRlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'mRlMenu'", RelativeLayout.class);
    target.mRlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'mRlLabel'", RelativeLayout.class);
    target.mRlAlbum = Utils.findRequiredViewAsType(source, R.id.rl_album, "field 'mRlAlbum'", RelativeLayout.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_label_num, "field 'mTvLabumNum' and method 'onClick'");
    target.mTvLabumNum = Utils.castView(view, R.id.tv_label_num, "field 'mTvLabumNum'", TextView.class);
    view7f0c062f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
    // This view and the three after it have no activity field. Only their listeners are bound, and
    // they are kept here only so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view7f0c05f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_logo, "method 'onClick'");
    view7f0c05f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_menu, "method 'onClick'");
    view7f0c05f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_album, "method 'onClick'");
    view7f0c05f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFitmentActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot, so a second call fails here
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbind.
    target.mIvlogo = null;
    target.mIvPost = null;
    target.mTvBusinessHours = null;
    target.mTvBusinessStatus = null;
    target.mTvIntro = null;
    target.mTvNotice = null;
    target.mRlOperate = null;
    target.mTvReupload = null;
    target.mTvRemove = null;
    target.mLlPost = null;
    target.mRlMenu = null;
    target.mRlLabel = null;
    target.mRlAlbum = null;
    target.mRvMenu = null;
    target.mTvLabumNum = null;
    target.mRvAlbum = null;

    // The anonymous listeners capture the target activity, so removing them releases that
    // reference from views that may outlive it.
    view7f0c01d3.setOnClickListener(null);
    view7f0c01d3 = null;
    view7f0c06cb.setOnClickListener(null);
    view7f0c06cb = null;
    view7f0c06c4.setOnClickListener(null);
    view7f0c06c4 = null;
    view7f0c062f.setOnClickListener(null);
    view7f0c062f = null;
    view7f0c05f3.setOnClickListener(null);
    view7f0c05f3 = null;
    view7f0c05f5.setOnClickListener(null);
    view7f0c05f5 = null;
    view7f0c05f6.setOnClickListener(null);
    view7f0c05f6 = null;
    view7f0c05f4.setOnClickListener(null);
    view7f0c05f4 = null;
  }
}
