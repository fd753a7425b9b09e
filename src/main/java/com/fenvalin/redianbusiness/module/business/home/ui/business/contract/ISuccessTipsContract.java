/*
 * Declares the same two submit calls as IBusinessRegisterContract, without the system-info
 * request. The view gets a success flag for each.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ISuccessTipsContract {
    interface Model extends IModel {
        /**
         * Returns a raw result with no payload, so only its status can be read.
         */
        Observable<BaseHttpResult>storeApproveSubmit();
        Observable<BaseHttpResult>takeoutApproveSubmit();
    }

    interface View extends IView {
        void storeApproveSubmitSuccess(boolean isSuccess);
        void takeoutApproveSubmitSuccess(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {
        void storeApproveSubmit();
        void takeoutApproveSubmit();
    }

}
