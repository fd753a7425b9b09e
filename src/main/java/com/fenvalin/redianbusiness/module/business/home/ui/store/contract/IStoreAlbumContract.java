/*
 * Defines the roles for managing a store album: loading the store menu list, uploading an image
 * and saving the album. The Presenter takes a local image path and a list of photo URLs, while the
 * Model works with multipart parts and a request body. The View gets a success flag, with the menu
 * list or the uploaded image URL where there is one.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IStoreAlbumContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<StoreMenu>>> getStoreMenu();

        /**
         * Returns a Retrofit Call rather than an Observable, so it must be executed or enqueued to
         * run.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);

        Observable<BaseHttpResult> saveAlbum(RequestBody body);
    }

    interface View extends IView {
        void getStoreMenuSuccess(boolean success, List<StoreMenu> data);

        void uploadImgSuccess(boolean success, String imgUrl);

        void saveAlbumSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getStoreMenu();

        void uploadImg(Context context, String imgPath);

        void saveAlbum(List<String> photoUrlList);
    }
}
