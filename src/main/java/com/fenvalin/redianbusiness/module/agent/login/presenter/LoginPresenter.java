/*
 * Drives the agent login requests. Each method builds any parameters, calls the matching
 * LoginModel request, passes it through the transformer RxSchedulers builds from the lifecycle
 * provider, and reports to the view. Every failure path calls showError with the message and
 * network flag and also sends the view a failure value, false or null, so the view can reset its
 * state. createModel supplies the LoginModel that getModel returns in every request.
 */
package com.fenvalin.redianbusiness.module.agent.login.presenter;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.util.IPGetUtil;
import com.fenvalin.redianbusiness.module.agent.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.agent.login.model.LoginModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter<ILoginContract.Model, ILoginContract.View> implements ILoginContract.Presenter {
    /**
     * 登录
     *
     * @param phone
     * @param code
     */
    @Override
    public void login(String phone, String code) {
        // The login body holds mobile and smsCode as given, a fixed region code of +86 and channel
        // android, plus the device's Android ID and IP address, both read at call time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCode", code);
        params.put("regionCode", "+86");
        params.put("channel", "android");
        params.put("deviceId", AppUtils.getAndroidId());
        params.put("ip", IPGetUtil.getIPAddress(BaseApplication.getContext()));
        // delay holds a successful result for one second before the observer sees it. RxJava's
        // delay with no error flag does not hold back errors, so failures arrive at once. The
        // delay is applied before compose, so it sits ahead of the lifecycle transformer.
        getModel().login(RequestBodyUtils.getMapRequestBody(params))
                .delay(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<LoginInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<LoginInfo> result) {
                        getView().loginStatus(true, result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        // The error is shown before loginStatus(false, null), the reverse of
                        // getVerify's order. The view receives null data whenever status is false.
                        getView().showError(message, isNetError);
                        getView().loginStatus(false, null);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    @Override
    public void getVerify(String phone) {
        // The verification body sends only mobile, region code and channel. Unlike login, it adds
        // no device ID or IP and no delay, and its observer is built with false instead of true.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("regionCode", "+86");
        params.put("channel", "android");
        getModel().getVerify(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().getVerifyStatus(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().getVerifyStatus(false);
                        getView().showError(message, isNetError);
                    }
                });
    }

    @Override
    public void getSystemInfo() {
        // Takes no input because the keys are fixed in LoginModel. On failure, the view gets false
        // and a null list after the error is shown.
        getModel().getSystemInfo().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult<List<SystemResult>> result) {
                getView().getSystemInfoSuccess(true, result.getData());
            }

            @Override
            public void onFailure(String message, boolean isNetError) {
                getView().showError(message, isNetError);
                getView().getSystemInfoSuccess(false, null);
            }
        });
    }

    @Override
    public void getAuthInfo() {
        // AuthStatus carries no flag, so null is the only failure signal. On success, getData is
        // passed through as returned.
        getModel().getAuthStatus().compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver<AuthInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult<AuthInfo> result) {
                getView().AuthStatus(result.getData());
            }

            @Override
            public void onFailure(String message, boolean isNetError) {
                getView().AuthStatus(null);
                getView().showError(message, isNetError);
            }
        });
    }

    @Override
    protected ILoginContract.Model createModel() {
        // Each presenter instance creates its own new LoginModel.
        return new LoginModel();
    }
}
