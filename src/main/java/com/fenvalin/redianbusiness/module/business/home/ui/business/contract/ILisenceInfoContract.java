/*
 * Defines the MVP contract for a business-licence update flow, shaped like the food-licence one.
 * It covers auth status, an image upload through a Retrofit Call that returns a URL, uploadLicense
 * which turns an image URL into a LisenceInfo, and submitLicense which posts the licence fields.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * description: 营业执照更新接口
 */
public interface ILisenceInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();

        /**
         * Unlike the food-licence model this uses the raw result, but the view still receives a
         * message.
         */
        Observable<BaseHttpResult> submitLicense(RequestBody body);

        /**
         * Returns a Retrofit Call, unlike the Observable-based methods beside it.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);

        Observable<BaseHttpResult<LisenceInfo>> uploadLicense(RequestBody body);
    }

    interface View extends IView {
        void AuthStatus(AuthInfo info);
        /**
         * Unlike the food licence contract, the submit callback also hands back the server message.
         */
        void submitLicenseSuccess(boolean isSuccess, String msg);

        void uploadImgSuccess(boolean isSuccess, String img_url);

        /**
         * The argument order differs from IFoodLicenseInfoContract: the message comes before the
         * info object here.
         */
        void uploadLicenseSuccess(boolean isSuccess, String msg, LisenceInfo info);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();
        /**
         * Eight positional strings in an order unlike the food-licence submitLicense, which puts
         * licenseCode first. licenseBegin, licenseBuildDate, licenseEnd and verifyDate are plain
         * text with no format check here, and swapping two of them still compiles.
         */
        void submitLicense(String url, String legalPerson, String licenseBegin, String licenseBuildDate, String licenseCode, String licenseEnd, String licenseName, String verifyDate);

        void uploadImg(Context context, String path);

        /**
         * Sends an already uploaded image URL. The view's reply carries the server message and the
         * LisenceInfo.
         */
        void uploadLicense(String imgUrl);
    }

}
