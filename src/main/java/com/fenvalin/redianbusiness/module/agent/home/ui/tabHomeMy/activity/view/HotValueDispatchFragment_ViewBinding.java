package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

/**
 * Binds the views and click handlers of HotValueDispatchFragment.
 */
public class HotValueDispatchFragment_ViewBinding implements Unbinder {
  private HotValueDispatchFragment target;

  private View view_tv_confirm;

  @UiThread
  public HotValueDispatchFragment_ViewBinding(final HotValueDispatchFragment target, View source) {
    this.target = target;

    target.mTvHotValue = Utils.findRequiredViewAsType(source, R.id.tv_hot_value, "field 'mTvHotValue'", TextView.class);
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'mEdtNum'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view_tv_confirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view_tv_confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotValueDispatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHotValue = null;
    target.mEdtNum = null;
    target.mRecyclerView = null;

    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
