/*
 * Defines the MVP contract for an ID card verification flow. The presenter's getAuthInfo pairs
 * with the model's getAuthStatus and the view's AuthStatus. The front, in-hand and back images are
 * each sent as a RequestBody from an image URL, and each reports a success flag and message.
 * uploadImg produces those URLs from local paths through a Retrofit Call.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IIDCardInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();

        Observable<BaseHttpResult> uploadIDCardFront(RequestBody body);

        Observable<BaseHttpResult> uploadIDCardInhand(RequestBody body);

        Observable<BaseHttpResult> uploadIDCardBack(RequestBody body);

        /**
         * Takes no body, and its view callback gets only a success flag without a message.
         */
        Observable<BaseHttpResult> recommit();

        /**
         * Unlike the other model calls this is a Retrofit Call, not an Observable.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
    }

    interface View extends IView {
        /**
         * Receives the AuthInfo payload of getAuthStatus, with no separate success flag.
         */
        void AuthStatus(AuthInfo info);

        void uploadIDCardFrontSuccess(boolean isSuccess, String message);

        void uploadIDCardInhandSuccess(boolean isSuccess, String message);

        void uploadIDCardBackSuccess(boolean isSuccess, String message);

        void recommitSuccess(boolean isSuccess);

        void uploadImgSuccess(boolean isSuccess, String img_url);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();

        void uploadIDCardFront(String imgUrl);

        /**
         * Pairs with the model's uploadIDCardInhand and the view's uploadIDCardInhandSuccess,
         * despite the different name.
         */
        void uploadIDCardBackInhand(String imgUrl);

        void uploadIDCardBack(String imgUrl);

        void recommit();

        void uploadImg(Context context, String path);
    }

}
