/*
 * Defines the MVP contract for uploading proof documents. Each image goes through uploadImg, where
 * a local path becomes a URL through a Retrofit Call. uploadProofList then sends a string list
 * that the presenter converts into the model's RequestBody. The view gets a success flag for each
 * step.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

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

public interface ISupplyQualContract {
    interface Model extends IModel {
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> partList);
        /**
         * Receives the body built from the presenter's list, and returns the raw result with no
         * payload.
         */
        Observable<BaseHttpResult>uploadProofList(RequestBody body);
    }

    interface View extends IView {
        void uploadImgSuccess(boolean isSuccess, String img_url);
        void uploadProofListSuccess(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {
        void uploadImg(Context context,String path);
        /**
         * Nothing in this signature rejects an empty or null list. The presenter alone decides how
         * the list is packed into the request body.
         */
        void uploadProofList(List<String>list);
    }

}
