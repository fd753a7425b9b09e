/*
 * Binds the identity certification screen's twenty views into IdentityAuthenticationActivity's
 * fields and routes clicks from the submit, reload-front and reload-back views to its
 * onViewClicked. The constructor looks up every view under a root, casting each one to its field's
 * type. For the three clickable views it also stores the view and attaches a debouncing listener
 * that forwards the clicked view. unbind clears every field, detaches the three listeners and
 * releases the stored views. It may run only once per binding.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private IdentityAuthenticationActivity target;

  /**
   * The submit view is held only so unbind can detach its listener; the next two fields do the
   * same for the reload-front and reload-back views.
   */
  private View view2131494686;

  private View view2131494594;

  private View view2131494593;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Searches the window's decor view, which requires the activity's layout to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // is not of the requested type, so a layout mismatch fails at bind time.
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'ivNegative'", ImageView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tvNameDetail'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvCardDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_detail, "field 'tvCardDetail'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
    target.tvAlwaysValid = Utils.findRequiredViewAsType(source, R.id.tv_always_valid, "field 'tvAlwaysValid'", TextView.class);
    target.tvValidDateStart = Utils.findRequiredViewAsType(source, R.id.tv_valid_date_start, "field 'tvValidDateStart'", TextView.class);
    target.tvValidDateUtil = Utils.findRequiredViewAsType(source, R.id.tv_valid_date_util, "field 'tvValidDateUtil'", TextView.class);
    target.tvValidDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_valid_date_end, "field 'tvValidDateEnd'", TextView.class);
    // A field that is also a click source is found once with findRequiredView and then cast
    // separately, because the same view is reused for the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131494686 = view;
    // Every listener forwards the clicked view, since the activity has one handler for all three
    // views and tells them apart by id; the debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_positive, "field 'tvReloadPositive' and method 'onViewClicked'");
    target.tvReloadPositive = Utils.castView(view, R.id.tv_reload_positive, "field 'tvReloadPositive'", TextView.class);
    view2131494594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_negative, "field 'tvReloadNegative' and method 'onViewClicked'");
    target.tvReloadNegative = Utils.castView(view, R.id.tv_reload_negative, "field 'tvReloadNegative'", TextView.class);
    view2131494593 = view;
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
    IdentityAuthenticationActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty bound fields so the activity holds no view references after unbinding.
    target.tvCheckStatus = null;
    target.tvTitle = null;
    target.ivPositive = null;
    target.tvPositive = null;
    target.ivNegative = null;
    target.tvNegative = null;
    target.tvInfoTitle = null;
    target.tvName = null;
    target.tvNameDetail = null;
    target.tvIdCard = null;
    target.tvCardDetail = null;
    target.tvValidDate = null;
    target.tvDetailDate = null;
    target.tvAlwaysValid = null;
    target.tvValidDateStart = null;
    target.tvValidDateUtil = null;
    target.tvValidDateEnd = null;
    target.tvSubmit = null;
    target.tvReloadPositive = null;
    target.tvReloadNegative = null;

    // Listeners are removed before the stored views are released; otherwise the views could still
    // call into the released activity.
    view2131494686.setOnClickListener(null);
    view2131494686 = null;
    view2131494594.setOnClickListener(null);
    view2131494594 = null;
    view2131494593.setOnClickListener(null);
    view2131494593 = null;
  }
}
