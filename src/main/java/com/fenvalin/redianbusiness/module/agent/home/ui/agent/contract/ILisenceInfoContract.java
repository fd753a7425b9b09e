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
 * Licence upload contract. The id string is passed through to every model call.
 */
public interface ILisenceInfoContract {
    interface Model extends IModel {
        /**
         * Only uploadLicense returns typed LisenceInfo. uploadLicenseCode returns an untyped
         * result, so its view callback gets just a flag and the message.
         */
        Observable<BaseHttpResult<LisenceInfo>> uploadLicense(String id,RequestBody body);

        Observable<BaseHttpResult> uploadLicenseCode(String id, RequestBody body);

        /**
         * A Retrofit Call, executed or enqueued by the caller.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);

    }

    interface View extends IView {
        void uploadLicenseSuccess(boolean success, String msg, LisenceInfo data);

        void uploadLicenseCodeSuccess(boolean success, String msg);

        void uploadImgSuccess(boolean success, String url);
    }

    interface Presenter extends IPresenter<View> {
        void uploadLicense(String id ,String licence);

        void uploadLicenseCode(String id,String code);

        void uploadImg(Context mContext, String path);

    }
}
