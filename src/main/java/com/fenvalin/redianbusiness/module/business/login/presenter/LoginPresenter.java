/*
 * Runs the login screen's four network flows: requesting an SMS code, logging in, loading system
 * info and loading authentication status. Each method builds its input, turning a string map into
 * a request body where one is needed, and calls the matching LoginModel method. It applies the
 * shared schedulers with the presenter's lifecycle provider and subscribes a MyBaseObserver. Its
 * onSuccess and onFailure forward the result to the view. Every failure path calls showError plus
 * the view's status method with false or null, though the order of those two calls differs between
 * methods.
 */
package com.fenvalin.redianbusiness.module.business.login.presenter;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.util.IPGetUtil;
import com.fenvalin.redianbusiness.module.business.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.business.login.model.LoginModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter<ILoginContract.Model, ILoginContract.View> implements ILoginContract.Presenter {
    @Override
    protected ILoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void getVerify(String phone) {
        // The region code is fixed at +86 and the phone is sent exactly as given, so any number is
        // submitted as belonging to that region.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("regionCode", "+86");
        map.put("channel", "android");
        getModel().getVerify(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().getVerifyStatus(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().getVerifyStatus(false);
                        getView().showError(msg,isNetError);
                    }
                });
    }

    @Override
    public void login(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", code);
        map.put("regionCode", "+86");
        map.put("channel", "android");
        // The device id and local IP address are read at the moment of each login call and sent
        // alongside the credentials.
        map.put("deviceId", AppUtils.getAndroidId());
        map.put("ip", IPGetUtil.getIPAddress(BaseApplication.getContext()));
        // The reply is held back for one second before it reaches the observer, so the view's
        // login callback fires at least a second after the response arrives. The delay comes
        // before compose, so the shared schedulers still apply to the delayed emission.
        getModel().login(RequestBodyUtils.getMapRequestBody(map))
                .delay(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<LoginInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<LoginInfo> baseHttpResult) {
                        // The LoginInfo from the response is passed on as is, with no null check.
                        getView().loginStatus(true,baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The view sees the error before being told the login failed, and it
                        // receives null info in that case.
                        getView().showError(msg,isNetError);
                        getView().loginStatus(false,null);
                    }
                });
    }

    @Override
    public void getSystemInfo() {
        // Takes no input, because the content keys are fixed inside LoginModel.getSystemInfo.
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> baseHttpResult) {
                        getView().getSystemInfoSuccess(true,baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg,isNetError);
                        getView().getSystemInfoSuccess(false,null);
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> baseHttpResult) {
                        // The view gets the AuthInfo on success and null on failure, so a null
                        // argument is the only failure signal AuthStatus receives.
                        getView().AuthStatus(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Unlike login, the null status is delivered before the error message
                        // here.
                        getView().AuthStatus(null);
                        getView().showError(msg,isNetError);
                    }
                });
    }
}
