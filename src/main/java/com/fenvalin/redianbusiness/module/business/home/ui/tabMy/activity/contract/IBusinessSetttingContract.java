/*
 * Groups the model, view and presenter for reading merchant info, saving the intro, notice and
 * image list, and uploading one image. Reads and saves are RxJava Observables, while the upload
 * returns a Retrofit Call that does nothing until it is executed or enqueued. uploadImgSuccess
 * hands back a URL string, the same kind of value businessSetting takes in urlList.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IBusinessSetttingContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo();

        /**
         * The raw BaseHttpResult carries no typed payload, so the view learns only a boolean.
         */
        Observable<BaseHttpResult> businessSetting(RequestBody body);

        /**
         * 上传图片
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
    }

    interface View extends IView {
        void getMerchantInfoSuccess(boolean isSuccess, MerchantInfo info);
        void businessSettingSuccess(boolean isSuccess);
        /**
         * 上传图片成功
         */
        void uploadImgSuccess(boolean isSuccess, String url);
    }

    interface Presenter extends IPresenter<View> {
        void getMerchantInfo();
        void businessSetting(String intro, String notice, List<String> urlList);
        /**
         * 上传图片
         */
        void uploadImg(Context context, String path);
    }
}
