/*
 * Lazy-loading fragment base. It reads the BSNL_firstseat argument when its view is created and
 * tracks RxJava subscriptions in a composite that is disposed in onDestroy. Errors are shown as a
 * toast; when a subclass has assigned a LoadSir load service, they also switch to the error
 * placeholder and put the message in its title. Login state depends only on whether a cached token
 * is non-empty.
 */
package com.fenvalin.redianbusiness.base.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bisinuolan.app.frame.base.BaseLazyFragment;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.ErrorCallback;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseLayzyFragment<T extends BasePresenter> extends BaseLazyFragment<T> {

    public String firstSeat;

    /**
     * Subclasses add subscriptions here. Once onDestroy disposes the composite, anything added
     * later is disposed immediately, as RxJava's CompositeDisposable does.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    protected LoadService loadService;//加载图

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, firstSeat stays null. It is read before the parent creates the view,
        // so it is already set for anything that runs from there.
        if (getArguments() != null) {
            firstSeat = getArguments().getString("BSNL_firstseat");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
        if (loadService != null) {
            loadService = null;
        }
    }

    /**
     * 是否已登陆
     */
    public synchronized boolean isLogin() {
        // Login is inferred only from a non-empty cached token; nothing is checked with the
        // server.
        String token = BsnlCacheSDK.getTokenBySP();
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void showError(String message, boolean isErrorView) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
        if (isErrorView && loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
        if (loadService != null && !TextUtils.isEmpty(message)) {
            View loadLayout = loadService.getLoadLayout();
            if (loadLayout != null) {
                TextView textView = loadLayout.findViewById(R.id.loadsir_tv_title);
                if (textView != null) {
                    textView.setText(message);
                }
            }
        }
    }

    /**
     * Static, so one 1000 ms window is shared by every fragment built on this base. Example: a
     * click at T sets lastClickTime to T; a click at T+600 returns true and leaves it at T; a
     * click at T+1100 returns false and becomes the new reference. A negative difference counts as
     * a normal click.
     */
    private static long lastClickTime;

    protected static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
