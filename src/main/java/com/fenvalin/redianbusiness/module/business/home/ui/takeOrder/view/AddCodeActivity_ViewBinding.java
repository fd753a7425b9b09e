/*
 * Connects AddCodeActivity's view fields to the views in its layout, and clears them again in
 * unbind. The constructor looks up each id once and throws if a view is missing or has the wrong
 * type. unbind nulls the same ten fields and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class AddCodeActivity_ViewBinding implements Unbinder {
  private AddCodeActivity target;

  @UiThread
  public AddCodeActivity_ViewBinding(AddCodeActivity target) {
    // The window's decor view is used as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCodeActivity_ViewBinding(AddCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPrefix = Utils.findRequiredViewAsType(source, R.id.edt_prefix, "field 'mEdtPrefix'", EditText.class);
    target.mEdtStartNum = Utils.findRequiredViewAsType(source, R.id.edt_start_num, "field 'mEdtStartNum'", EditText.class);
    target.mEdtEndNum = Utils.findRequiredViewAsType(source, R.id.edt_end_num, "field 'mEdtEndNum'", EditText.class);
    target.mTvCreateCode = Utils.findRequiredViewAsType(source, R.id.tv_create_code, "field 'mTvCreateCode'", TextView.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mLlDeskNum = Utils.findRequiredViewAsType(source, R.id.ll_desk_num, "field 'mLlDeskNum'", LinearLayout.class);
    target.mLlDeskNumStart = Utils.findRequiredViewAsType(source, R.id.ll_desk_num_start, "field 'mLlDeskNumStart'", LinearLayout.class);
    target.mLlDeskNumEnd = Utils.findRequiredViewAsType(source, R.id.ll_desk_num_end, "field 'mLlDeskNumEnd'", LinearLayout.class);
    // line is bound as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCodeActivity target = this.target;
    // The first unbind clears target, so a second call hits this check and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCode = null;
    target.mEdtPrefix = null;
    target.mEdtStartNum = null;
    target.mEdtEndNum = null;
    target.mTvCreateCode = null;
    target.mLlCode = null;
    target.mLlDeskNum = null;
    target.mLlDeskNumStart = null;
    target.mLlDeskNumEnd = null;
    target.line = null;
  }
}
