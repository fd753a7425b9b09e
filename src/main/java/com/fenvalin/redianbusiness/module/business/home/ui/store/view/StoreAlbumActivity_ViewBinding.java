/*
 * Finds the album RecyclerView and the upload view in the given root and stores the recycler on
 * StoreAlbumActivity. Upload clicks call its no-argument onClick through
 * DebouncingOnClickListener. unbind clears the field and the listener, and throws if it is called
 * twice.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class StoreAlbumActivity_ViewBinding implements Unbinder {
  private StoreAlbumActivity target;

  private View view2131494728;

  @UiThread
  public StoreAlbumActivity_ViewBinding(StoreAlbumActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAlbumActivity_ViewBinding(final StoreAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    view2131494728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAlbum = null;

    // Removing the listener lets the view stop referencing the activity once the binding is
    // cleared.
    view2131494728.setOnClickListener(null);
    view2131494728 = null;
  }
}
