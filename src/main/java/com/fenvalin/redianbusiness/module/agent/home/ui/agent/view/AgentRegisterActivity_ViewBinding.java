/*
 * Connects AgentRegisterActivity to its layout. The constructor looks up the checkbox and the two
 * clickable views by id in the given root view, then routes their clicks to target.onClick; unbind
 * undoes all of it.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class AgentRegisterActivity_ViewBinding implements Unbinder {
  private AgentRegisterActivity target;

  private View view2131494607;

  private View view2131494517;

  @UiThread
  public AgentRegisterActivity_ViewBinding(AgentRegisterActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentRegisterActivity_ViewBinding(final AgentRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mCb = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view2131494607 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
    view2131494517 = view;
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
    AgentRegisterActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; the view fields are
    // kept only so that their listeners can be detached here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCb = null;

    view2131494607.setOnClickListener(null);
    view2131494607 = null;
    view2131494517.setOnClickListener(null);
    view2131494517 = null;
  }
}
