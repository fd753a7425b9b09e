/*
 * Declares the MVP roles for a shop detail screen with three independent requests: reading
 * AuthInfo, fetching a UnionSignUrl, and a recommit call with no typed payload. The presenter
 * methods take no arguments, and the view has one callback per request.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.Observable;

public interface IShopDetailContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();

        Observable<BaseHttpResult<UnionSignUrl>> getUnionSignUrl();

        Observable<BaseHttpResult> recommit();
    }

    interface View extends IView {

        /**
         * Receives the whole AuthInfo, so any reading of the status happens in the view rather
         * than the presenter.
         */
        void AuthStatus(AuthInfo authStatus);

        void UnionSignUrl(UnionSignUrl unionSignUrl);

        void recommitSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();

        void getUnionSignUrl();

        void recommit();
    }
}
