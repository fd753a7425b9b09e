/*
 * Wires `SettingRingActivity` to its layout in the Butter Knife manner. The constructor finds five
 * views by id, casts them into the activity's fields, and gives each view a debouncing click
 * listener that calls `onViewClicked`. Each bound view is also kept in its own field so `unbind`
 * can detach the listeners later. `unbind` releases the field references and listeners and may run
 * only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class SettingRingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null marks the bindings as already released.
   */
  private SettingRingActivity target;

  /**
   * Each of these fields keeps one bound view so `unbind` can remove its click listener without
   * looking views up again.
   */
  private View view2131494456;

  private View view2131493338;

  private View view2131493272;

  private View view2131493339;

  private View view2131493314;

  @UiThread
  public SettingRingActivity_ViewBinding(SettingRingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRingActivity_ViewBinding(final SettingRingActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_listen, "field 'tvListen' and method 'onViewClicked'");
    // `castView` checks that the found view really is a `TextView` and fails with the field name
    // if it is not.
    target.tvListen = Utils.castView(view, R.id.tv_listen, "field 'tvListen'", TextView.class);
    view2131494456 = view;
    // `DebouncingOnClickListener` drops repeated clicks that arrive before the first one has
    // finished, so a quick double tap does not trigger two plays or two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind_one_time, "field 'ivRemindOneTime' and method 'onViewClicked'");
    target.ivRemindOneTime = Utils.castView(view, R.id.iv_remind_one_time, "field 'ivRemindOneTime'", ImageView.class);
    view2131493338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the three-times icon the same way, so its clicks also reach `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.iv_remind_three_time, "field 'ivRemindThreeTime' and method 'onViewClicked'");
    target.ivRemindThreeTime = Utils.castView(view, R.id.iv_remind_three_time, "field 'ivRemindThreeTime'", ImageView.class);
    view2131493339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loop, "field 'ivLoop' and method 'onViewClicked'");
    target.ivLoop = Utils.castView(view, R.id.iv_loop, "field 'ivLoop'", ImageView.class);
    view2131493314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is bound last; its view is stored in `view2131493272` even though that field
    // is declared earlier.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131493272 = view;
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
    SettingRingActivity target = this.target;
    // A second call hits this guard because the next line nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps this binding from handing out views after the layout is
    // released.
    target.tvListen = null;
    target.ivRemindOneTime = null;
    target.ivRemindThreeTime = null;
    target.ivLoop = null;
    target.ivClose = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity through
    // the captured `target`.
    view2131494456.setOnClickListener(null);
    view2131494456 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131493339.setOnClickListener(null);
    view2131493339 = null;
    view2131493314.setOnClickListener(null);
    view2131493314 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;
  }
}
