/*
 * Defines the MVP contract for submitting shop details. uploadImg turns a local path into an image
 * URL through a Retrofit Call, and those URLs go into the shop picture arguments of upload. The
 * presenter packs all its fields into one RequestBody for the model's upload, and the view learns
 * the outcome through uploadShopInfo. getAuthInfo pairs with the model's getAuthStatus and the
 * view's AuthStatus.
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

/**
 * description:门店信息接口
 */
public interface IShopInfoContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();

        /**
         * Receives the body the presenter builds from its seventeen strings, and returns the raw
         * result with no typed payload.
         */
        Observable<BaseHttpResult>upload(RequestBody body);

        /**
         * This is a Retrofit Call and not an Observable.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
    }

    interface View extends IView {
        void AuthStatus(AuthInfo info);

        /**
         * This is the reply to the presenter's upload, despite having no Success suffix.
         */
        void uploadShopInfo(boolean isSuccess);

        void uploadImgSuccess(boolean isSuccess, String img_url);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();

        /**
         * Seventeen positional strings, with latitude and longitude passed as text. A swapped
         * argument still compiles, so keep call sites in this exact order.
         */
        void upload(String address, String contacter, String houseNumber,String latitude,String longitude,String merchantsName,String mobile,String shopFrontPicUrl,String shopDetailPicUrl,String shopDetailPicUrl2,String email,String mccCode, String category, String province,String city,String area, String microBizType);
        void uploadImg(Context context, String path);
    }

}
