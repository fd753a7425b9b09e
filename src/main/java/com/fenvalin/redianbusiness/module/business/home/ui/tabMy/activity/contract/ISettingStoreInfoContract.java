/*
 * Declares the MVP contract for editing a store's basic information and uploading an image for it.
 * The Presenter takes the form values as separate arguments and the image as a file path. The
 * Model works one level lower, taking a prebuilt RequestBody and a list of multipart parts, so
 * building those falls to the presenter implementation.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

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

public interface ISettingStoreInfoContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> basicInfoSet(RequestBody body);

        /**
         * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller
         * executes or enqueues it, and a Call can run only once.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);
    }

    interface View extends IView {
        void basicInfoSetSuccess(boolean flag);

        void uploadImgSuccess(boolean flag, String url);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * All thirteen parameters are positional: twelve Strings plus one list of picture values.
         * Swapping neighbours such as latitude and longitude still compiles, so callers must keep
         * this order.
         */
        void basicInfoSet(String attachmentAddress,
                          String attachmentReason,
                          List<String> attachmentReasonPic,
                          String houseNumber,
                          String mobile,
                          String nick,
                          String shopLogoPic,
                          String shopTitle,
                          String latitude,
                          String longitude,
                          String province,
                          String city,
                          String area);

        void uploadImg(Context context, String path);
    }

}
