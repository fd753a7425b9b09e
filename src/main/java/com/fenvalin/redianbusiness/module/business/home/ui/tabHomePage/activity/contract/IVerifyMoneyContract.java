/*
 * Declares the MVP roles for verifying an amount and fetching a UnionSignUrl. The presenter takes
 * the amount as a String, the model receives a RequestBody and returns an untyped BaseHttpResult,
 * and the view learns only success or failure.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IVerifyMoneyContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<UnionSignUrl>> getUnionSignUrl();

        Observable<BaseHttpResult> verifyMoney(RequestBody body);
    }

    interface View extends IView {
        void verifyMoneySuccess(boolean success);

        /**
         * Same callback name and parameter as in the shop detail contract's view.
         */
        void UnionSignUrl(UnionSignUrl unionSignUrl);
    }

    interface Presenter extends IPresenter<View> {
        void verifyMoney(String amountStr);

        void getUnionSignUrl();
    }
}
