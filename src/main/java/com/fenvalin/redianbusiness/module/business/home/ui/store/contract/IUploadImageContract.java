/*
 * Defines the roles for uploading an image and for adding, updating or deleting a menu entry. The
 * Presenter takes a description, name, picture URL and special flag. The Model takes request
 * bodies for add and update and an id for delete, and each View callback reports a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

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

public interface IUploadImageContract {

    interface Model extends IModel {
        /**
         * Returns a Retrofit Call rather than an Observable, so it must be executed or enqueued to
         * run.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);

        Observable<BaseHttpResult> addMenu(RequestBody body);

        Observable<BaseHttpResult> updateMenu(RequestBody body);

        Observable<BaseHttpResult> deleteMenu(String id);
    }

    interface View extends IView {
        void uploadImgSuccess(boolean success, String imgAddress);

        void addMenuSuccess(boolean success);

        void updateMenuSuccess(boolean success);

        void deleteMenuSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void uploadImg(Context context, String imgAddress);

        void addMenu(String description, String name, String picUrl, boolean isSpecial);

        void updateMenu(String id, String description, String name, String picUrl, boolean isSpecial);

        void deleteMenu(String id);
    }
}
