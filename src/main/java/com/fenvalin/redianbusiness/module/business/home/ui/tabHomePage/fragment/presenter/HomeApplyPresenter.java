/*
 * Drives the apply screen's uploads and auth check, and reports each result back to the view.
 * Image upload compresses the picked file with Luban, builds a multipart form part and runs the
 * model's Retrofit Call with enqueue. Logo upload and the auth query subscribe to Observables,
 * using the framework schedulers tied to the presenter's lifecycle and MyBaseObserver to split
 * success from failure. The usual order is uploadImg first, then uploadLogo with the returned URL.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.model.HomeApplyModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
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

public class HomeApplyPresenter extends BasePresenter<IHomeApplyContract.Model, IHomeApplyContract.View> implements IHomeApplyContract.Presenter {

    @Override
    protected IHomeApplyContract.Model createModel() {
        return new HomeApplyModel();
    }

    @Override
    public void uploadImg(Context context, String path) {
        // Loading is shown before compression, so every path below must end in hideLoading.
        getView().showLoading();
        // Stays null if compression throws. The else branch then hides loading after the view has
        // been told of the failure.
        File file = null;
        try {
            // 先用 Luban 压缩图片再上传
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
            getView().uploadImgSuccess(false, e.getMessage());
        }
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part is always labelled image/jpg, whatever the source file's format.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), body);   //file 后台接收图片流的参数名
            // The form body is built only to pull out its parts, because the service takes a List
            // of parts.
            List<MultipartBody.Part> parts = builder.build().parts();
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // If the body or its data is null, loading is hidden but uploadImgSuccess is
                    // not called, so the view gets no result.
                    if (response.body() != null && response.body().getData() != null)
                        getView().uploadImgSuccess(true, response.body().getData().url);
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    // The failure message goes both to a toast and to the view callback.
                    getView().hideLoading();
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }
            });
        } else {
            getView().hideLoading();
        }
    }

    @Override
    public void uploadLogo(String url) {
        // A raw map with a single logoUrl entry. RequestBodyUtils turns it into the request body.
        Map map = new HashMap();
        map.put("logoUrl", url);
        getModel().uploadLogo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadLogoSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The false result is sent before showError, so the view can reset its
                        // state first.
                        getView().uploadLogoSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        // Shares its structure with the home page's auth query: data on success, null on failure.
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> result) {
                        getView().AuthStatus(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().AuthStatus(null);
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
