/*
 * Defines the MVP contract for a food-licence flow. uploadImg turns a local path into multipart
 * parts, sends them through a Retrofit Call, and hands the returned URL to the view. uploadLicense
 * sends an image URL and returns a FoodLicenseInfo. submitLicense posts the filled-in fields as a
 * RequestBody, and the view gets only a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FoodLicenseInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IFoodLicenseInfoContract {
    interface Model extends IModel{
        /**
         * The presenter builds this RequestBody from its eight arguments.
         */
        Observable<BaseHttpResult>submitLicense(RequestBody body);
        /**
         * This returns a Retrofit Call and not an Observable, so it is executed apart from the Rx
         * chains the other model methods use.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
        /**
         * Returns FoodLicenseInfo, and the View receives it together with the server message.
         */
        Observable<BaseHttpResult<FoodLicenseInfo>> uploadLicense(RequestBody body);
    }

    interface View extends IView{
        void submitLicenseSuccess(boolean isSuccess);
        void uploadImgSuccess(boolean isSuccess, String img_url);
        void uploadLicenseSuccess(boolean isSuccess, FoodLicenseInfo info, String msg);
    }

    interface Presenter extends IPresenter<View>{
        /**
         * licenseEnd is a plain string, and its format is not checked here.
         */
        void submitLicense(String licenseCode, String url, int licenseType, String licenseName, String legalPerson, String licenseAddress, String licenseEnd, String licenseIssuedBy);
        /**
         * The presenter turns the file path into the MultipartBody parts the model's uploadImg
         * expects. Context is taken only here.
         */
        void uploadImg(Context context, String path);
        void uploadLicense(String imgUrl);
    }

}
