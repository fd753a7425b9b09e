package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * ID-card upload and re-commit contract. The model calls take no token. Front and back callbacks
 * receive only a flag and the uri, with no parsed card data.
 */
public interface IIDCardInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> uploadIDCardFront(RequestBody param);

        Observable<BaseHttpResult> uploadIDCardBack(RequestBody param);

        /**
         * Re-commits without any request body.
         */
        Observable<BaseHttpResult> recommit();

        /**
         * A Retrofit Call, so the caller executes or enqueues it.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> requestBody);
    }

    interface View extends IView {
        void uploadIDCardFrontSuccess(boolean resultCode, String uri);

        void uploadIDCardBackSuccess(boolean resultCode, String uri);

        void recommitSuccess(boolean resultCode);

        void uploadImgSuccess(boolean resultCode, String uri);
    }

    interface Presenter extends IPresenter<View> {
        void uploadIDCardFront(String code);

        void uploadIDCardBack(String code);

        void recommit();

        void uploadImg(Context mContext, String path);
    }
}
