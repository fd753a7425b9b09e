/*
 * Declares the model, view and presenter roles for the apply screen's upload and auth check. The
 * presenter compresses a local image and the model uploads it, and the resulting URL can then be
 * sent as the logo. Image upload returns a Retrofit Call rather than an Observable, so it runs
 * through enqueue instead of an Rx subscription.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract;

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

public interface IHomeApplyContract {

    interface Model extends IModel {
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part > imgs);
        Observable<BaseHttpResult> uploadLogo(RequestBody requestBody);
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
    }

    interface View extends IView {
        void uploadImgSuccess(boolean isSuccess, String url);
        void uploadLogoSuccess(boolean isSuccess);
        /**
         * Gets null when the auth request fails.
         */
        void AuthStatus(AuthInfo authInfo);
    }

    interface Presenter extends IPresenter<View> {
        void uploadImg(Context context, String path);
        void uploadLogo(String url);
        void getAuthInfo();
    }
}
