/*
 * Binds the views of a NewOrderFragment layout to the fragment's fields and wires its click
 * handling, then undoes both in unbind. The constructor looks up each view by id under the given
 * source view and stores it in the matching target field. For the eight clickable views it also
 * installs a listener that forwards to target.onViewClicked. Those same View objects are kept here
 * so that unbind can detach the listeners later. The constructor must run on the UI thread once
 * the layout exists, and unbind works once; a second call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;

public class NewOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private NewOrderFragment target;

  /**
   * Clickable views held only so unbind can clear their listeners. Each is the same object stored
   * in the matching target field.
   */
  private View clOrderClickView;
  private View tvVolumeIgnoreClickView;
  private View tvVolumeSettingClickView;
  private View tvBluetoothIgnoreClickView;
  private View tvBluetoothSettingClickView;
  private View tvPushIgnoreClickView;
  private View tvPushSettingClickView;
  private View switchAutoReceiveClickView;

  /**
   * Every lookup is required: a missing id, or a view of another type, stops construction with an
   * exception whose message names the field. Layout changes must therefore keep every id listed
   * here.
   */
  @UiThread
  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    this.target = target;

    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusExtra = Utils.findRequiredViewAsType(source, R.id.tv_order_status_extra, "field 'tvOrderStatusExtra'", TextView.class);
    View view;
    // The view is looked up as a plain View first and cast afterwards, because the raw reference
    // is needed for the typed field, for the click-view field and for the listener below.
    view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder' and method 'onViewClicked'");
    target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
    clOrderClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same main-loop pass, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the tapped view, so that method has
        // to tell the sources apart from the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_volume_ignore, "field 'tvVolumeIgnore' and method 'onViewClicked'");
    target.tvVolumeIgnore = Utils.castView(view, R.id.tv_volume_ignore, "field 'tvVolumeIgnore'", TextView.class);
    tvVolumeIgnoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_setting, "field 'tvVolumeSetting' and method 'onViewClicked'");
    target.tvVolumeSetting = Utils.castView(view, R.id.tv_volume_setting, "field 'tvVolumeSetting'", TextView.class);
    tvVolumeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_ignore, "field 'tvBluetoothIgnore' and method 'onViewClicked'");
    target.tvBluetoothIgnore = Utils.castView(view, R.id.tv_bluetooth_ignore, "field 'tvBluetoothIgnore'", TextView.class);
    tvBluetoothIgnoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_setting, "field 'tvBluetoothSetting' and method 'onViewClicked'");
    target.tvBluetoothSetting = Utils.castView(view, R.id.tv_bluetooth_setting, "field 'tvBluetoothSetting'", TextView.class);
    tvBluetoothSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push_ignore, "field 'tvPushIgnore' and method 'onViewClicked'");
    target.tvPushIgnore = Utils.castView(view, R.id.tv_push_ignore, "field 'tvPushIgnore'", TextView.class);
    tvPushIgnoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_setting, "field 'tvPushSetting' and method 'onViewClicked'");
    target.tvPushSetting = Utils.castView(view, R.id.tv_push_setting, "field 'tvPushSetting'", TextView.class);
    tvPushSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three dividers and orderStatus are bound without a cast, so a view of any type with
    // these ids is accepted.
    target.dividerPush = Utils.findRequiredView(source, R.id.divider_push, "field 'dividerPush'");
    target.dividerBluetooth = Utils.findRequiredView(source, R.id.divider_bluetooth, "field 'dividerBluetooth'");
    target.dividerVolume = Utils.findRequiredView(source, R.id.divider_volume, "field 'dividerVolume'");
    target.orderStatus = Utils.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PageSmartRefreshLayout2.class);
    // The switch gets a click listener rather than a checked-change listener. Only taps are
    // forwarded; setChecked calls made from code never reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.switch_auto_receive, "field 'switchAutoReceive' and method 'onViewClicked'");
    target.switchAutoReceive = Utils.castView(view, R.id.switch_auto_receive, "field 'switchAutoReceive'", Switch.class);
    switchAutoReceiveClickView = view;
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
    // target is read and cleared first, so an unbind after a finished one fails fast with
    // IllegalStateException instead of touching stale fields.
    NewOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.tvWorkStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusExtra = null;
    target.clOrder = null;
    target.tvVolume = null;
    target.tvVolumeIgnore = null;
    target.tvVolumeSetting = null;
    target.tvBluetooth = null;
    target.tvBluetoothIgnore = null;
    target.tvBluetoothSetting = null;
    target.tvPush = null;
    target.tvPushIgnore = null;
    target.tvPushSetting = null;
    target.dividerPush = null;
    target.dividerBluetooth = null;
    target.dividerVolume = null;
    target.orderStatus = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.switchAutoReceive = null;

    // Each listener captures target, so clearing the listeners keeps the detached views from
    // holding on to the fragment. The view fields are nulled as well because this object may
    // outlive the call.
    clOrderClickView.setOnClickListener(null);
    clOrderClickView = null;
    tvVolumeIgnoreClickView.setOnClickListener(null);
    tvVolumeIgnoreClickView = null;
    tvVolumeSettingClickView.setOnClickListener(null);
    tvVolumeSettingClickView = null;
    tvBluetoothIgnoreClickView.setOnClickListener(null);
    tvBluetoothIgnoreClickView = null;
    tvBluetoothSettingClickView.setOnClickListener(null);
    tvBluetoothSettingClickView = null;
    tvPushIgnoreClickView.setOnClickListener(null);
    tvPushIgnoreClickView = null;
    tvPushSettingClickView.setOnClickListener(null);
    tvPushSettingClickView = null;
    switchAutoReceiveClickView.setOnClickListener(null);
    switchAutoReceiveClickView = null;
  }
}
