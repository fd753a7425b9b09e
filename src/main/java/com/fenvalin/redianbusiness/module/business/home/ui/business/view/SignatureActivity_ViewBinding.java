/*
 * Binds three views of a SignatureActivity to its fields and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root view. unbind may run only once, because a second call throws.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.signature.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // Searching the decor view covers the whole window, so the content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        // If a view with this id is missing or of another type, the lookup throws and the quoted
        // field name appears in the error message.
        target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignatureView.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureActivity target = this.target;
        // A null target marks bindings as already cleared, which makes unbind fail fast instead of
        // silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignaturePad = null;
        target.mIvClear = null;
        target.mTvSave = null;
    }
}
