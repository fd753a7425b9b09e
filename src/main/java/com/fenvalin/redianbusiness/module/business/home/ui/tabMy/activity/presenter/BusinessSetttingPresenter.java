/*
 * Serves the merchant settings view: it compresses and uploads a chosen image, loads the current
 * MerchantInfo and saves the intro, notice and shop picture list. uploadImg uses a Retrofit Call
 * with its own callback and manages the loading indicator itself. getMerchantInfo and
 * businessSetting use Rx streams on the shared schedulers with MyBaseObserver. Each path ends in
 * one Success callback on the view that carries a true or false flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessSetttingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.BusinessSetttingModel;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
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

public class BusinessSetttingPresenter
        extends BasePresenter<IBusinessSetttingContract.Model, IBusinessSetttingContract.View>
        implements IBusinessSetttingContract.Presenter {

    @Override
    protected IBusinessSetttingContract.Model createModel() {
        return new BusinessSetttingModel();
    }

    @Override
    public void uploadImg(Context context, String filePath) {
        // The loading indicator goes up before compression starts, so each exit below, including
        // the compression failure, calls hideLoading.
        getView().showLoading();
        File file = null;
        try {
            // Luban compresses the image at filePath synchronously on the calling thread and
            // returns the compressed file, and that file, not the original, is uploaded.
            file = Luban.with(context).get(filePath);
        } catch (IOException e) {
            // A compression failure ends the call here: loading is hidden, the view gets false
            // with the exception message, and no request is built.
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }

        // Builds a form-data multipart body with one part named file, typed image/jpg and named
        // after the compressed file, then passes only its parts list to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), image);
        List<MultipartBody.Part> parts = builder.build().parts();
        // enqueue runs the request asynchronously through Retrofit's Callback, outside the
        // lifecycle-bound Rx path the other methods use.
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // When the body holds no data, the view is told the upload failed.
                if (response.body() == null) {
                    // Retrofit leaves the body null when the response is not a readable success,
                    // for example on an HTTP error status, so the status message is passed
                    // instead.
                    getView().uploadImgSuccess(false, response.message());
                } else if (response.body().getData() != null) {
                    getView().uploadImgSuccess(true, response.body().getData().url);
                } else {
                    // A body without data carries the server's own msg, which becomes the failure
                    // text.
                    getView().uploadImgSuccess(false, response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                // Network or conversion failures show a short toast with the throwable's message
                // and also report false to the view.
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });

    }

    @Override
    public void getMerchantInfo() {
        getModel().getMerchantInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInfo> entityBaseHttpResult) {
                        getView().getMerchantInfoSuccess(true, entityBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().showError(errorMsg, last);
                        getView().getMerchantInfoSuccess(false, null);
                    }
                });
    }

    @Override
    public void businessSetting(String intro, String notice, List<String> shopPicList) {
        // intro, notice and shopPicList go into one map that RequestBodyUtils turns into the body.
        // Null arguments still become map entries, since HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("intro", intro);
        map.put("notice", notice);
        map.put("shopPicList", shopPicList);
        getModel().businessSetting(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().businessSettingSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().businessSettingSuccess(false);
                        getView().showError(errorMsg, last);
                    }
                });
    }
}
