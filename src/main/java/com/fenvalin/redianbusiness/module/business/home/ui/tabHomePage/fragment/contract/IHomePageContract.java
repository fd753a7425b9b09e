/*
 * Declares the model, view and presenter roles for the home page. Each presenter method has a
 * matching model call that returns an Observable, and a view callback for the result. Data
 * callbacks get the payload, or null on failure. Boolean callbacks report whether the request
 * succeeded. The two approve-submit calls return an untyped result, so the view learns only
 * success or failure.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessHomeInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface IHomePageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<BusinessHomeInfo>> getHomeInfo();
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
        Observable<BaseHttpResult> takeoutApproveSubmit();
        Observable<BaseHttpResult> storeApproveSubmit();
        Observable<BaseHttpResult<String>> getWxPic();
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();
    }

    interface View extends IView {
        void getHomeInfoSuccess(BusinessHomeInfo info);
        void AuthStatus(AuthInfo authInfo);
        void takeoutApproveSubmitSuccess(boolean isSuccess);
        void storeApproveSubmitSuccess(boolean isSuccess);
        /**
         * Called only on success; on failure the view gets just showError.
         */
        void getWxPicSuccess(String url);
        /**
         * On failure isSuccess is false and the list is null.
         */
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> list);
    }

    interface Presenter extends IPresenter<View> {
        void getHomeInfo();
        void getAuthInfo();
        void takeoutApproveSubmit();
        void storeApproveSubmit();
        void getWxPic();
        void getSystemInfo();
    }
}
