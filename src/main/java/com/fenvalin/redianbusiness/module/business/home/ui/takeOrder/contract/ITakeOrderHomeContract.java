package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

import io.reactivex.Observable;

/**
 * Loads the in-store information shown on the scan-order home screen.
 */
public interface ITakeOrderHomeContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo();
    }

    interface View extends IView {
        /**
         * On failure the flag is false and the info is null.
         */
        void getStoreInfoSuccess(boolean success, MerchantInStoreInfo info);
    }

    interface Presenter extends IPresenter<View> {
        void getStoreInfo();
    }
}
