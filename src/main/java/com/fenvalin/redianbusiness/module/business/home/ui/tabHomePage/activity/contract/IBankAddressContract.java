/*
 * Declares the MVP roles for reading and sending a merchant datum and for fetching a service phone
 * number. Each model call returns an Observable of BaseHttpResult, and the send call carries no
 * typed payload. The presenter's send takes a single String, while the model's send takes a
 * prepared RequestBody.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface IBankAddressContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<String>> merchantInfoDatumGet();

        /**
         * The raw BaseHttpResult has no typed data, so the matching view callback gets only a
         * status boolean.
         */
        Observable<BaseHttpResult> merchantInfoDatumSend(@Body RequestBody body);

        Observable<BaseHttpResult<String>> getServicePhone();
    }

    interface View extends IView {
        void onMerchantInfoDatumGet(boolean loadSuccess, String bankAddress);

        void onMerchantInfoDatumSend(boolean status);

        void getServicePhoneSuccess(boolean loadSuccess, String data);
    }

    interface Presenter extends IPresenter<View> {
        void merchantInfoDatumGet();

        void merchantInfoDatumSend(String email);

        void getServicePhone();
    }
}
