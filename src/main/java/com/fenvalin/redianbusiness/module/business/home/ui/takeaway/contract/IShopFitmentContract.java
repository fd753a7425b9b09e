/*
 * Defines the contract for a shop's display settings: loading merchant info and in-store info,
 * changing a poster and uploading an image. uploadImg returns a Retrofit Call and is the only
 * model method that takes multipart parts; the other model methods return Observables. The
 * presenter starts the upload from a Context and a file path, and each action has its own view
 * callback with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IShopFitmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo();
        Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo();
        Observable<BaseHttpResult> modifyPost(RequestBody requestBody);

        /**
         * Has the same signature as ICreateGoodsContract's uploadImg, and the Call must be
         * executed or enqueued before any request is sent.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> files);
    }

    interface View extends IView {
        void getMerchantInfoSuccess(boolean success, MerchantInfo merchantInfo);
        void getStoreInfoSuccess(boolean success, MerchantInStoreInfo merchantInStoreInfo);
        void modifyPostSuccess(boolean success);
        void uploadImgSuccess(boolean isSuccess, String s);
    }

    interface Presenter extends IPresenter<View> {

        void getMerchantInfo();
        void getStoreInfo();
        /**
         * The poster path or URL arrives as a String and reaches the model as a RequestBody.
         */
        void modifyPost(String filePath);

        void uploadImg(Context context, String filePath);

    }

}
