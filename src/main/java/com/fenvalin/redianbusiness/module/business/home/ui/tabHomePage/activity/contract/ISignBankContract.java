/*
 * Declares the MVP roles for submitting bank account details: listing account types, uploading an
 * image, loading cities, requesting a verification code and sending the full form. Most model
 * calls return RxJava Observables, but the image upload returns a Retrofit Call. The presenter
 * takes plain Strings and a file path, while the model takes prepared request bodies or multipart
 * parts.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.BankAccount;
import com.fenvalin.redianbusiness.module.entity.CityInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface ISignBankContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<BankAccount>>> getBankAccountList();

        /**
         * Returns a Retrofit Call rather than an Observable, so no request is made until execute
         * or enqueue is invoked on it.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> part);

        Observable<BaseHttpResult<List<CityInfo>>> getCityList();

        Observable<BaseHttpResult> getVerify(RequestBody body);

        Observable<BaseHttpResult> uploadBankInfo(RequestBody body);
    }

    interface View extends IView {
        void getBankAccountListSuccess(boolean success, List<BankAccount> bankAccountList);

        /**
         * The view gets only a String thumbUrl, so the Url payload from the model is reduced to
         * that value before this callback.
         */
        void uploadImgSuccess(boolean success, String thumbUrl);

        void getCityListSuccess(boolean success, List<CityInfo> data);

        void getVerifyStatus(boolean success);

        void uploadInfoSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getBankAccountList();

        /**
         * Takes a Context and a file path, so building the multipart parts from the file falls to
         * the presenter, because the model accepts only ready parts.
         */
        void uploadImg(Context context, String filePath);

        void getCityList();

        void getVerify(String phone);

        /**
         * Thirteen String parameters reach the model only as the single RequestBody of
         * uploadBankInfo. Because every parameter has the same type, swapped arguments still
         * compile, so the order must be kept.
         */
        void uploadBankInfo(String bankAccountType, String bankCardNo, String bankCity, String bankMobile, String bankProvince,
                            String bankType, String bankUserIdCard, String bankUserName, String mobile, String smsCode,
                            String bankFaceUrl, String bankBackUrl, String openLicenceUrl);


    }
}
