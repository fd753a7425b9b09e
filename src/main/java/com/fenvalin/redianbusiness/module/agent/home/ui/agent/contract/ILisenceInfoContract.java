package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Licence upload contract. The type string is passed through to every model call.
 */
public interface ILisenceInfoContract {
    interface Model extends IModel {
        /**
         * Only uploadLicense returns typed LisenceInfo. uploadLicenseCode returns an untyped
         * result, so its view callback gets just a flag and the uri.
         */
        Observable<BaseHttpResult<LisenceInfo>> uploadLicense(String type,RequestBody param);

        Observable<BaseHttpResult> uploadLicenseCode(String type, RequestBody param);

        /**
         * A Retrofit Call, executed or enqueued by the caller.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> requestBody);

    }

    interface View extends IView {
        void uploadLicenseSuccess(boolean resultCode, String uri, LisenceInfo data);

        void uploadLicenseCodeSuccess(boolean resultCode, String uri);

        void uploadImgSuccess(boolean resultCode, String uri);
    }

    interface Presenter extends IPresenter<View> {
        void uploadLicense(String type ,String code);

        void uploadLicenseCode(String type,String code);

        void uploadImg(Context mContext, String path);

    }
}
