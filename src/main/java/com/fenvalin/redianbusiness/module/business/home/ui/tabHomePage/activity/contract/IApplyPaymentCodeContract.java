/*
 * Declares the MVP roles for reading a merchant's authorization state: the presenter's getAuthInfo
 * stands for the request, the model yields AuthInfo in an Observable, and the view gets a single
 * int.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

import io.reactivex.Observable;

public interface IApplyPaymentCodeContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
    }

    interface View extends IView {
        /**
         * The view receives an int rather than the AuthInfo, so the mapping from AuthInfo to this
         * value belongs to the presenter implementation.
         */
        void getApplyResult(int applyResult);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();
    }
}
