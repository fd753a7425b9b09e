package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface IStoreScheduleContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> merchantInfoDatumSend(@Body RequestBody requestBody);

        Observable<BaseHttpResult<String>> merchantInfoDatumGet(String merchantId);
    }

    interface View extends IView {
        void onMerchantInfoDatumSend(boolean isSuccess);

        /**
         * isSuccess is the success flag, and data is the String payload the model yields.
         */
        void onMerchantInfoDatumGet(boolean isSuccess, String data);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * email and merchantUid are both packed into the one RequestBody the model sends.
         */
        void merchantInfoDatumSend(String email, String merchantUid);

        void merchantInfoDatumGet(String merchantId);
    }
}
