/*
 * Handles the agreement step. It fetches an agreement picture, submits a protocol url, and
 * compresses and uploads a local image, reporting each result to ISignAgreementContract.View. The
 * two Rx requests run on lifecycle-bound schedulers through MyBaseObserver with true. On failure
 * they only call showError and never call their success callbacks. uploadImg shows loading,
 * compresses with Luban, sends one multipart part through a Retrofit Call and hides loading on
 * every path. Unlike ShopInfoPresenter, it passes on any non-null returned url without checking
 * its prefix.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISignAgreementContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SignAgreementModel;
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

public class SignAgreementPresenter extends BasePresenter<ISignAgreementContract.Model, ISignAgreementContract.View> implements ISignAgreementContract.Presenter {
    @Override
    protected ISignAgreementContract.Model createModel() {
        return new SignAgreementModel();
    }

    @Override
    public void getAgreementPic() {
        getModel().getAgreementPic()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<String> t) {
                        // The response data is passed straight to the view unchanged.
                        getView().getAgreementPicSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // The success callback is not called here, so the view learns of the
                        // failure only through showError.
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    @Override
    public void uploadAgreementPic(String protocolUrl) {
        // The request body holds the single key protocolUrl.
        HashMap map = new HashMap();
        map.put("protocolUrl", protocolUrl);
        getModel().uploadAgreementPic(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        // Only completion is reported; the response data is not read.
                        getView().uploadAgreementPicSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    @Override
    public void uploadImg(Context context, String filePath) {
        // Loading is shown before compression because Luban's get runs synchronously on the
        // calling thread.
        getView().showLoading();
        File file = null;
        try {
            // A compression failure is logged and reported to the view as a failed upload. The file
            // stays null and loading is hidden.
            file = Luban.with(context).get(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            getView().uploadImgSuccess(false, e.getMessage());
        }
        // If compression failed, the catch block has already reported the failure, so the else
        // branch only hides loading.
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part is labeled image/jpg whatever the compressed file's format, under form
            // field "file" with the compressed file's name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // With no body or no data, loading is hidden and uploadImgSuccess is called with
                    // false.
                    if (response.body() != null && response.body().getData() != null) {
                        // Any non-null url counts as success, with no check on its form.
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // The message is the body's msg when there is a body, otherwise the HTTP
                        // status message.
                        getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    getView().hideLoading();
                    // The transport error's message goes both to a toast and to the view.
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }
            });
        } else {
            getView().hideLoading();
        }
    }
}
