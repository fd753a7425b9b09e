/*
 * Wires an UploadImageActivity to its views. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and routes clicks on the image, the default switch and
 * the save control to the activity's one onClick. It also keeps those three clickable views in its
 * own fields, so unbind can later detach their listeners. unbind may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  private View view2131493302;

  private View view2131494157;

  private View view2131494613;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // With no root given, the activity's window decor view is used, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception if the id is missing, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view2131493302 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not dispatch onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_img_name, "field 'mEdtName'", EditText.class);
    target.mEdtIntro = Utils.findRequiredViewAsType(source, R.id.edt_img_intro, "field 'mEdtIntro'", EditText.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_intro_limit, "field 'mTvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_default, "field 'switchDefault' and method 'onClick'");
    target.switchDefault = Utils.castView(view, R.id.switch_default, "field 'switchDefault'", Switch.class);
    view2131494157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save control gets only a listener and no activity field, so the activity sees it only as
    // the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131494613 = view;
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
    UploadImageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mEdtName = null;
    target.mEdtIntro = null;
    target.mTvLimit = null;
    target.switchDefault = null;

    // Detaching the listeners drops each view's reference back to the activity through the
    // listener.
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
    view2131494157.setOnClickListener(null);
    view2131494157 = null;
    view2131494613.setOnClickListener(null);
    view2131494613 = null;
  }
}
