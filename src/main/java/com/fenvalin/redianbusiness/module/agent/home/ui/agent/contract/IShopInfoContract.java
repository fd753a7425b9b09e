package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Shop info submission. The presenter takes each field separately, and the model sends them as one
 * RequestBody with the token.
 */
public interface IShopInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> upload(String token,RequestBody param);
    }

    interface View extends IView {
        void uploadShopInfo(boolean resultCode);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * All shop and address fields arrive as separate strings.
         */
        void upload(String token,String shopName, String contactName, String contactPhone, String shopProvince, String shopCity, String shopDistrict, String shopAddress);
    }
}
