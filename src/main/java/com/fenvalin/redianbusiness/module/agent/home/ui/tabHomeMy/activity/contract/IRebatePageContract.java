/*
 * Defines the MVP contract for a rebate page that loads a RebateSubsidiary message and
 * Authentication info.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IRebatePageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet();

        Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody requestBody);

    }

    interface View extends IView {

        void onRebateMsgGet(RebateSubsidiary rebateSubsidiary);

        void getAuthInfoSuccess(boolean isSuccess, Authentication authentication);
    }

    interface Presenter extends IPresenter<IRebatePageContract.View> {

        void rebateMsgGet();
        /**
         * Neither presenter method takes arguments, while Model.getAuthInfo needs a RequestBody,
         * so the presenter must build that body from data it already holds.
         */
        void getAuthInfo();
    }
}
