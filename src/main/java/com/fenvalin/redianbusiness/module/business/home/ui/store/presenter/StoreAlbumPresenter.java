/*
 * Runs the store album screen's three actions: uploading one compressed picture, loading the store
 * menu and saving the album's image list. The upload compresses with Luban on the calling thread,
 * sends a multipart Retrofit Call and manages the loading indicator by hand. The menu and save
 * requests are Rx streams bound to the view's lifecycle provider, and each failure reports false
 * to the view and then shows the error.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreAlbumContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.StoreAlbumModel;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.module.entity.Url;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class StoreAlbumPresenter extends BasePresenter<IStoreAlbumContract.Model, IStoreAlbumContract.View> implements IStoreAlbumContract.Presenter {
    @Override
    protected IStoreAlbumContract.Model createModel() {
        return new StoreAlbumModel();
    }

    /**
     * Every exit path hides the loading shown at the start: the IOException and null-file cases
     * hide it and return early, and the network cases hide it in the callbacks. A compression
     * error is not toasted here, only passed to the view with its message.
     */
    @Override
    public void uploadImg(Context context, String imgPath) {
        getView().showLoading();
        File file = null;
        try {
            // Luban compresses synchronously. An IOException is logged and reported to the view as
            // a failed upload.
            file = Luban.with(context).get(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        if (file == null) {
            getView().hideLoading();
            return;
        }
        // The form holds a single part named file, typed image/jpg and named after the compressed
        // file; only its parts list reaches the model.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestImg = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), requestImg);
        List<MultipartBody.Part> parts = builder.build().parts();
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // The view hears of success only when both the body and its data are present, and
                // then it gets just the url.
                if (response.body() != null && response.body().getData() != null) {
                    getView().uploadImgSuccess(true, response.body().getData().url);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                // Network-level failures are toasted and passed to the view with the throwable's
                // message.
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });
    }

    @Override
    public void getStoreMenu() {
        getModel().getStoreMenu()
                .compose(RxSchedulers.<BaseHttpResult<List<StoreMenu>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<StoreMenu>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<StoreMenu>> listBaseHttpResult) {
                        getView().getStoreMenuSuccess(true, listBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // A failed load hands the view a null list, so the view must not assume it
                        // has a list whenever the flag is false.
                        getView().getStoreMenuSuccess(false, null);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    @Override
    public void saveAlbum(List<String> photoAlbumList) {
        // The whole album goes up as one list under the photoAlbumList key; an empty list is sent
        // as is, since nothing here checks its size.
        Map<String, Object> map = new HashMap<>();
        map.put("photoAlbumList", photoAlbumList);
        getModel().saveAlbum(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BaseHttpResult>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().saveAlbumSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().saveAlbumSuccess(false);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }
}
