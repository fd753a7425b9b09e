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

        Observable<BaseHttpResult<String>> merchantInfoDatumGet(String param);
    }

    interface View extends IView {
        void onMerchantInfoDatumSend(boolean isSuccess);

        /**
         * data is a boolean, but the model yields a String payload, so the presenter converts it.
         * message carries the accompanying text.
         */
        void onMerchantInfoDatumGet(boolean data, String message);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * avatar and param are both packed into the one RequestBody the model sends.
         */
        void merchantInfoDatumSend(String avatar, String param);

        void merchantInfoDatumGet(String param);
    }
}
