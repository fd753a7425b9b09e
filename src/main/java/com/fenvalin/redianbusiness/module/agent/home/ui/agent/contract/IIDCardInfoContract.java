/*
 * Declares the presenter, model and view for uploading front and back ID card images from local
 * paths and for re-committing them. A single image can also be uploaded as multipart parts.
 */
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
 * ID-card upload and re-commit contract. The model calls take no id. Front and back callbacks
 * receive only a flag and the message, with no parsed card data.
 */
public interface IIDCardInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> uploadIDCardFront(RequestBody param);

        Observable<BaseHttpResult> uploadIDCardBack(RequestBody param);

        /**
         * recommit takes no arguments at any layer, so nothing it submits passes through this
         * contract.
         */
        Observable<BaseHttpResult> recommit();

        /**
         * Returns a Retrofit Call instead of an Observable, so the caller runs it with execute or
         * enqueue.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);
    }

    interface View extends IView {
        void uploadIDCardFrontSuccess(boolean success, String msg);

        void uploadIDCardBackSuccess(boolean success, String msg);

        void recommitSuccess(boolean success);

        void uploadImgSuccess(boolean success, String url);
    }

    interface Presenter extends IPresenter<View> {
        void uploadIDCardFront(String imgPath);

        void uploadIDCardBack(String imgPath);

        void recommit();

        /**
         * Takes a Context besides the path, unlike the front and back uploads.
         */
        void uploadImg(Context mContext, String path);
    }
}
