package com.fenvalin.redianbusiness.base.api.net;

import android.content.Context;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 所有接口的回调：code 200 走 onSuccess，其余走 onFailure(服务端的msg, false)；
 * 网络异常走 onFailure(提示, true)，登录失效(401)回到登录页。
 * Observer of the raw BaseHttpResult, because many services return it without a type argument.
 */
public abstract class MyBaseObserver<T> implements Observer<BaseHttpResult> {

    public static final int CODE_UN_LOGIN = 401;

    private final IView view;
    private final boolean showLoading;

    public MyBaseObserver(IView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public void onSuccess(BaseHttpResult<T> result) {
    }

    public abstract void onFailure(String msg, boolean isNetError);

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseHttpResult result) {
        hideLoading();
        if (result.isSuccessFul()) {
            onSuccess(result);
        } else {
            onFailure(result.msg, false);
            if (result.code == CODE_UN_LOGIN) {
                toLogin();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof IOException) {
            onFailure("网络异常，请检查网络后重试", true);
        } else {
            onFailure(e.getMessage(), false);
        }
    }

    /**
     * Nothing to hide here: onNext or onError already did, before the callbacks that may start the
     * next request's loading; a stream ended with its screen is hidden by the screen.
     */
    @Override
    public void onComplete() {
    }

    private void hideLoading() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    /**
     * 登录失效：清掉令牌，回到正在运行的应用（商家或代理商，由启动页记下）的登录页。
     * start401 is called by name, so the network layer does not depend on the login screens.
     */
    private void toLogin() {
        BsnlCacheSDK.removeTokenBySP();
        String app = "agent".equals(BsnlCacheSDK.getStringBySP(BaseApplication.getContext(), "tag_cacheapp")) ? "agent" : "business";
        try {
            Class.forName("com.fenvalin.redianbusiness.module." + app + ".login.view.LoginActivity")
                    .getMethod("start401", Context.class)
                    .invoke(null, BaseApplication.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
