/*
 * Declares the model, view and presenter roles for the login screen: requesting an SMS code,
 * logging in with phone and code, loading system info and loading authentication status. Each
 * presenter method maps to one model call returning an Observable of BaseHttpResult. Each outcome
 * comes back through the matching view callback as a flag, data, or both.
 */
package com.fenvalin.redianbusiness.module.business.login.contract;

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
    interface Model extends IModel{
        Observable<BaseHttpResult> getVerify(RequestBody requestBody);
        Observable<BaseHttpResult<LoginInfo>> login(RequestBody requestBody);
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
    }

    interface View extends IView{
        void getVerifyStatus(boolean isSuccess);
        void loginStatus(boolean isSuccess, LoginInfo loginInfo);
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemResults);
        /**
         * LoginPresenter passes null here when the request fails, so implementations must handle a
         * null argument.
         */
        void AuthStatus(AuthInfo authInfo);
    }

    interface Presenter extends IPresenter<View>{
        void getVerify(String phone);
        void login(String phone, String code);
        void getSystemInfo();
        void getAuthInfo();
    }
}
