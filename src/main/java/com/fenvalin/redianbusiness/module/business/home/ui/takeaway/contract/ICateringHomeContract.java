/*
 * Defines the contract for loading merchant info. The presenter's parameterless call maps to the
 * model's Observable of BaseHttpResult wrapping MerchantInfo, and the view receives that
 * MerchantInfo with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;

import io.reactivex.Observable;

public interface ICateringHomeContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo();
    }

    interface View extends IView {
        void getMerchantInfoSuccess(boolean success, MerchantInfo merchantInfo);
    }

    interface Presenter extends IPresenter<View> {
        void getMerchantInfo();
    }

}
