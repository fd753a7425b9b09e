/*
 * Defines the MVP contract for an agreement picture step. getAgreementPic fetches a string for the
 * view to show. uploadImg turns a local path into a URL through a Retrofit Call.
 * uploadAgreementPic sends that URL as a RequestBody.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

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

public interface ISignAgreementContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<String>> getAgreementPic();

        /**
         * Returns the raw result, and the view's callback receives none of its content.
         */
        Observable<BaseHttpResult>uploadAgreementPic(RequestBody body);

        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
    }

    interface View extends IView {
        /**
         * Receives the String payload of getAgreementPic, whatever the parameter name says.
         */
        void getAgreementPicSuccess(String wx_qrcode);

        /**
         * Takes no arguments, so this interface gives the view no success flag and no failure
         * callback for the upload.
         */
        void uploadAgreementPicSuccess();
        void uploadImgSuccess(boolean isSuccess, String img_url);
    }

    interface Presenter extends IPresenter<View> {
        void getAgreementPic();
        void uploadAgreementPic(String imgAgreementPic);
        void uploadImg(Context context,String path);
    }

}
