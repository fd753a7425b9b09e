/*
 * Handles pictures for store menu entries. uploadImg compresses a local image with Luban and wraps
 * it in a single multipart form part. It then enqueues a Retrofit Call directly instead of using
 * the Rx pipeline, and gives the returned URL to the view. addMenu, updateMenu and deleteMenu send
 * menu entries (picture URL, description, name and special flag) through Rx observables built with
 * the presenter's lifecycle provider. Each reports a flag to the view and calls showError on
 * failure.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IUploadImageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.UploadImageModel;
import com.fenvalin.redianbusiness.module.entity.Url;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class UploadImagePresenter extends BasePresenter<IUploadImageContract.Model, IUploadImageContract.View>
        implements IUploadImageContract.Presenter {

    @Override
    protected IUploadImageContract.Model createModel() {
        return new UploadImageModel();
    }

    @Override
    public void uploadImg(Context context, String imgPath) {
        // Loading is shown before compression starts, so every exit path hides it: the early
        // returns below and both upload callbacks.
        getView().showLoading();
        // Declared outside the try so it stays in scope for the null check and the upload that
        // follow.
        File file = null;

        try {
            // Luban's get compresses synchronously on the calling thread and returns the
            // compressed file. That file, not imgPath, is what gets uploaded.
            file = Luban.with(context).get(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            // An IOException produces both a toast and a false callback carrying the exception
            // message, the same pair the network failure path uses.
            ToastUtils.showShort(e.getMessage());
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }

        // compression failed, nothing to upload
        if (file == null) {
            // On this path the loading indicator is hidden, but the view gets no toast and no
            // uploadImgSuccess call.
            getView().hideLoading();
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //File是图片文件
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        List<MultipartBody.Part> parts = builder.build().parts();
        // Enqueue runs the request asynchronously, and Retrofit delivers the callbacks on the
        // Android main thread by default. No lifecycle transformer is applied to this Call.
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // Retrofit calls onResponse for any HTTP reply, including error statuses. So the
                // body and its data are both checked for null before the url field is read.
                if (response.body() != null && response.body().getData() != null) {
                    getView().uploadImgSuccess(true, response.body().getData().url);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });
    }

    @Override
    public void addMenu(String description, String name, String picUrl, boolean isSpecial) {
        // The four values go under the keys picDesc, picName, picUrl and special. updateMenu uses
        // the same key set plus id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("picDesc", description);
        params.put("picName", name);
        params.put("picUrl", picUrl);
        params.put("special", isSpecial);
        getModel().addMenu(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().addMenuSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().addMenuSuccess(false);
                        getView().showError(msg, ex);
                    }
                });
    }

    @Override
    public void updateMenu(String id, String description, String name, String picUrl,boolean isSpecial) {
        HashMap<String, Object> params = new HashMap<>();
        // id selects which entry to change. The other four keys match addMenu, so a change to that
        // key set affects both methods.
        params.put("id", id);
        params.put("picDesc", description);
        params.put("picName", name);
        params.put("picUrl", picUrl);
        params.put("special", isSpecial);
        getModel().updateMenu(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().updateMenuSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().updateMenuSuccess(false);
                        getView().showError(msg, ex);
                    }
                });
    }

    @Override
    public void deleteMenu(String id) {
        // Passes the id straight to the model with no request body, unlike the add and update
        // calls.
        getModel().deleteMenu(id)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().deleteMenuSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        getView().deleteMenuSuccess(false);
                        getView().showError(msg, ex);
                    }
                });
    }
}
