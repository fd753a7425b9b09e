/*
 * Handles an ID-card screen whose calls carry no explicit id. uploadImg compresses a picture with
 * Luban, posts it as multipart form data and reports the returned url. uploadIDCardFront and
 * uploadIDCardBack send an image path as faceUrl or backUrl, and recommit takes no arguments. Each
 * Rx call reports a success flag to the view, plus the server message for the uploads.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.IDCardInfoModel;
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

public class IDCardInfoPresenter extends BasePresenter<IIDCardInfoContract.Model, IIDCardInfoContract.View> implements IIDCardInfoContract.Presenter {

    @Override
    protected IIDCardInfoContract.Model createModel() {
        return new IDCardInfoModel();
    }

    /**
     * Compression runs synchronously before enqueue. Loading is hidden on every exit, including
     * the early return when Luban throws.
     */
    @Override
    public void uploadImg(Context context, String imgPath) {
        getView().showLoading();
        File file = null;
        try {
            // compress the picture before upload
            file = Luban.with(context).get(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // One form part named "file", with type image/jpg and the compressed file's own name; only
        // the built body's parts are handed to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // If the body or its data is null, the view is told the upload failed.
                if (response.body() != null && response.body().getData() != null) {
                    getView().uploadImgSuccess(true, response.body().getData().url);
                } else {
                    // Falls back to Retrofit's HTTP status message when the response has no body.
                    getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                // A transport failure is shown as a toast and is also passed to the view with the
                // throwable's message.
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });
    }

    /**
     * The path is sent as the single faceUrl entry. The view gets the server msg but no parsed
     * data, because this request returns a bare BaseHttpResult.
     */
    @Override
    public void uploadIDCardFront(String imgPath) {
        HashMap<String, String> map = new HashMap<>();
        map.put("faceUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadIDCardFront(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().uploadIDCardFrontSuccess(true, data.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadIDCardFrontSuccess(false, msg);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Same as the front upload, with key backUrl and the Back view callback.
     */
    @Override
    public void uploadIDCardBack(String imgPath) {
        HashMap<String, String> map = new HashMap<>();
        map.put("backUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadIDCardBack(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().uploadIDCardBackSuccess(true, data.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadIDCardBackSuccess(false, msg);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Nothing is sent but the call itself. The view learns only success or failure, and on failure
     * showError also receives the message and network flag.
     */
    @Override
    public void recommit() {
        getModel().recommit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().recommitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().recommitSuccess(false);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
