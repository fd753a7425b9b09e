package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Shop info submission. The presenter takes each field separately, and the model sends them as one
 * RequestBody with the business id.
 */
public interface IShopInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> upload(String businessId,RequestBody body);
    }

    interface View extends IView {
        void uploadShopInfo(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * All shop and address fields arrive as separate strings.
         */
        void upload(String id,String address, String contacter, String houseNumber, String latitude, String longitude, String merchantsName, String mobile);
    }
}
