/*
 * Defines the MVP contract for a business registration screen. Each no-argument presenter method
 * pairs with one model Observable. The view receives a success flag for each call, plus the
 * SystemResult list for the system-info request.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface IBusinessRegisterContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();

        /**
         * The raw BaseHttpResult carries no typed payload, so callers can read only its status.
         */
        Observable<BaseHttpResult>takeoutApproveSubmit();

        Observable<BaseHttpResult>storeApproveSubmit();
    }

    interface View extends IView {
        /**
         * The list comes from the model's getSystemInfo payload. The flag tells whether the call
         * succeeded.
         */
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemInfolList);

        void takeoutApproveSubmitSuccess(boolean isSuccess);

        void storeApproveSubmitSuccess(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {
        void getSystemInfo();

        void takeoutApproveSubmit();

        void storeApproveSubmit();
    }
}
