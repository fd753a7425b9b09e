/*
 * Compresses a picked image, uploads it as a one-part multipart form, and separately sends a list
 * of proof URLs to the server, reporting each outcome to the view. uploadImg uses a Retrofit Call
 * it enqueues itself, so it shows and hides the view's loader by hand on every branch.
 * uploadProofList goes through an Rx chain whose results arrive through MyBaseObserver's onSuccess
 * and onFailure. Each branch of uploadImg ends in exactly one uploadImgSuccess call, carrying a
 * success flag and either a URL or a message.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyQualContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SupplyQualModel;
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

public class SupplyQualPresenter extends BasePresenter<ISupplyQualContract.Model, ISupplyQualContract.View> implements ISupplyQualContract.Presenter {

    /**
     * Returns a new SupplyQualModel, the model whose uploadImg and uploadProofList calls carry the
     * two requests below.
     */
    @Override
    protected ISupplyQualContract.Model createModel() {
        return new SupplyQualModel();
    }

    @Override
    public void uploadImg(Context context, String filePath) {
        // The loader is shown before compression starts, so every branch below, including a failed
        // compression, has to call hideLoading.
        getView().showLoading();
        File file = null;
        // Luban compresses the image at filePath and returns the compressed file; an IOException
        // is only logged and leaves file null, which sends control to the else branch.
        try {
            file = Luban.with(context).get(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part is always labelled image/jpg, whatever the source format, and is sent under
            // the form name "file" with the compressed file's own name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
            // Only the parts list is handed on; the built MultipartBody itself is not kept.
            List<MultipartBody.Part> parts = builder.build().parts();
            // Retrofit on Android delivers enqueue callbacks on the main thread, so the view can
            // be touched directly inside them.
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // When the body carries no data, the view gets a failed uploadImgSuccess call.
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // With no body, the HTTP status message is passed on; with a body but no
                        // data, the body's msg is passed instead.
                        getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    getView().hideLoading();
                    // A transport failure both toasts the throwable's message and hands the same
                    // message to the view.
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }

            });
        } else {
            getView().hideLoading();
            // Compression failed, so there is nothing to send; failure is reported with a null
            // message.
            getView().uploadImgSuccess(false, null);
        }
    }

    @Override
    public void uploadProofList(List<String> proofList) {
        Map<String, Object> map = new HashMap<>();
        // The URLs go in unchanged under the key urlList, and RequestBodyUtils turns the map into
        // the request body.
        map.put("urlList", proofList);
        getModel().uploadProofList(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseResult) {
                        getView().uploadProofListSuccess(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        // The false result reaches the view before showError runs.
                        getView().uploadProofListSuccess(false);
                        getView().showError(message, isNetError);
                    }
                });
    }
}
