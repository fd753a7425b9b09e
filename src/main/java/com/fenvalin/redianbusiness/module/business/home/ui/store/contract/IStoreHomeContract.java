/*
 * Defines the roles for the store home screen, which loads one MerchantInStoreInfo from the Model
 * and hands it to the View with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

import io.reactivex.Observable;

public interface IStoreHomeContract {

    interface Model extends IModel {
        /**
         * Takes no arguments, so nothing here selects which store is loaded.
         */
        Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo();
    }

    interface View extends IView {
        void getStoreInfoSuccess(boolean success, MerchantInStoreInfo data);
    }

    interface Presenter extends IPresenter<View> {
        void getStoreInfo();
    }
}
