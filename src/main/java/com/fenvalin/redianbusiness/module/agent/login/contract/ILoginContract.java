/*
 * Defines the contract for agent login by mobile number and SMS code. Login, verification code,
 * system info and auth status each pair a Presenter trigger with a Model call and a View callback.
 * Presenters turn plain strings into request bodies, and models return unsubscribed Observables of
 * BaseHttpResult. The view's boolean flags report whether the matching request succeeded, and
 * failures pass null data alongside false.
 */
package com.fenvalin.redianbusiness.module.agent.login.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ILoginContract {
    interface View extends IView {
        void loginStatus(boolean status, LoginInfo data);

        void getVerifyStatus(boolean status);

        void getSystemInfoSuccess(boolean status, List<SystemResult> data);

        /**
         * Takes no flag, so implementations must treat a null AuthInfo as the failed-request case.
         */
        void AuthStatus(AuthInfo authInfo);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> getVerify(RequestBody requestBody);

        Observable<BaseHttpResult<LoginInfo>> login(RequestBody requestBody);

        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();

        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
    }

    interface Presenter extends IPresenter<View> {
        void login(String mobile, String smsCode);

        void getVerify(String mobile);

        void getSystemInfo();

        void getAuthInfo();
    }
}
