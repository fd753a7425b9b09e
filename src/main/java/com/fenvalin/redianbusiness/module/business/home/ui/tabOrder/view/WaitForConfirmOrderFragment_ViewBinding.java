/*
 * Wires WaitForConfirmOrderFragment to its layout. space, the title, the close icon, the list and
 * the root view are assigned to the fragment's fields. Taps on space and on the close icon both
 * call onViewClicked, where either one hides the fragment. unbind nulls the fields and detaches
 * both listeners, and may run only once.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class WaitForConfirmOrderFragment_ViewBinding implements Unbinder {
    private WaitForConfirmOrderFragment target;

    private View view2131494102;
    private View view2131493272;

    @UiThread
    public WaitForConfirmOrderFragment_ViewBinding(final WaitForConfirmOrderFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
        // space is stored as a plain View, so it needs no cast, unlike ivClose below.
        target.space = view;
        view2131494102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131493272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // rootView is what the fragment's layout listener watches to hide the fragment after the
        // first layout.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForConfirmOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.recyclerView = null;
        target.rootView = null;

        // Detaching the listeners stops the views from holding on to the fragment after unbind.
        view2131494102.setOnClickListener(null);
        view2131494102 = null;
        view2131493272.setOnClickListener(null);
        view2131493272 = null;
    }
}
