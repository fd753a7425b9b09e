/*
 * Defines the MVP contract for the agent home screen. The model returns observables for the
 * authentication status and the app version, the presenter has one method to start each request,
 * and the view receives each result through its own callback.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

import io.reactivex.Observable;

public interface IHomeContract {
    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
        /**
         * terminal and channelType are passed through unchanged to the network service.
         */
        Observable<BaseHttpResult<AppVersionInfo>> getAppVersion(int terminal, int channelType);
    }
    //View层定义接口
    interface View extends IView {
        void AuthStatus(AuthInfo authInfo);
        void getAppVersionSuccess(boolean isSuccess, AppVersionInfo appVersionInfo);
    }
    //Presenter层定义接口
    interface Presenter extends IPresenter<View> {
        void getAuthInfo();
        void getAppVersion(int terminal, int channelType);
    }
}
