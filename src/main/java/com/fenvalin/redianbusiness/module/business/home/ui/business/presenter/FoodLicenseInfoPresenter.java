/*
 * Handles a food-license form in three steps: compressing and uploading a photo, sending a URL
 * that the server answers with a FoodLicenseInfo, and submitting the final license fields.
 * uploadImg compresses with Luban, wraps the file as a multipart part, enqueues a Retrofit call
 * and hands the returned url to uploadImgSuccess. uploadLicense and submitLicense take a url of
 * that same kind. The image upload uses Retrofit callbacks and manages the loading indicator
 * itself, while the other two use the Rx pipeline with MyBaseObserver.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IFoodLicenseInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.FoodLicenseInfoModel;
import com.fenvalin.redianbusiness.module.entity.FoodLicenseInfo;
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

public class FoodLicenseInfoPresenter extends BasePresenter<IFoodLicenseInfoContract.Model, IFoodLicenseInfoContract.View> implements IFoodLicenseInfoContract.Presenter {

    @Override
    protected IFoodLicenseInfoContract.Model createModel() {
        return new FoodLicenseInfoModel();
    }

    /**
     * showLoading runs first, and each of the four outcomes below calls hideLoading once:
     * IOException, null file, reply and failed call.
     */
    @Override
    public void uploadImg(Context context, String path) {
        getView().showLoading();

        File file = null;
        try {
            // Luban compresses the image before upload. An IOException is reported to the view.
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            ToastUtils.showShort(e.getMessage());
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // A null file ends here. Loading is hidden, but no toast or view callback is
        // sent.
        if (file == null) {
            getView().hideLoading();
            return;
        }
        // The compressed file becomes one form-data part named "file", with its own file name and
        // type image/jpg. Only the parts list, not the built body, is passed to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        //生成图片部分
        List<MultipartBody.Part> parts = builder.build().parts();
        // enqueue sends the request asynchronously. uploadImg returns before either callback runs,
        // and the loading indicator stays up until one of them does.
        getModel().uploadImg(parts).enqueue(
                new Callback<BaseHttpResult<Url>>() {
                    @Override
                    public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                        getView().hideLoading();
                        // A reply with no body, such as a non-2xx HTTP status, or with null data
                        // hides loading, shows the message and reports a failed upload.
                        if (response.body() != null && response.body().getData() != null) {
                            getView().uploadImgSuccess(true, response.body().getData().url);
                        } else {
                            // The server's msg is used when a body exists but its data is null.
                            // With no body, Retrofit's HTTP reason phrase is used instead, for
                            // example the phrase sent with a 500 status.
                            String msg = response.body() != null ? response.body().msg : response.message();
                            ToastUtils.showShort(msg);
                            getView().uploadImgSuccess(false, msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                        // The throwable's message may be null. It is both toasted and passed to
                        // the view.
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                        getView().uploadImgSuccess(false, t.getMessage());
                    }
                }
        );
    }

    /**
     * Sends a one-entry map keyed "url". On success the view gets the parsed FoodLicenseInfo and
     * the server message. On failure it gets null data and the error message.
     */
    @Override
    public void uploadLicense(String url) {
        Map map = new HashMap<>();
        map.put("url", url);
        getModel().uploadLicense(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<FoodLicenseInfo>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<FoodLicenseInfo> result) {
                        getView().uploadLicenseSuccess(true, result.getData(), result.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Unlike submitLicense, this failure path does not call showError, so the
                        // message reaches the view only through uploadLicenseSuccess.
                        getView().uploadLicenseSuccess(false, null, msg);
                    }

                });
    }

    @Override
    public void submitLicense(String licenseCode,
                              String url,
                              int licenseType,
                              String licenseName,
                              String legalPerson,
                              String licenseAddress,
                              String licenseEnd,
                              String licenseIssuedBy) {
        // licenseType is boxed to an Integer, the only value in the map that is not a String. The
        // other values are put as given, nulls included.
        Map map = new HashMap<>();
        map.put("licenseCode", licenseCode);
        map.put("url", url);
        map.put("licenseType", licenseType);
        map.put("licenseName", licenseName);
        map.put("legalPerson", legalPerson);
        map.put("licenseAddress", licenseAddress);
        map.put("licenseEnd", licenseEnd);
        map.put("licenseIssuedBy", licenseIssuedBy);
        getModel().submitLicense(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().submitLicenseSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Here the view callback runs before showError, the reverse of the order
                        // in BusinessRegisterPresenter.
                        getView().submitLicenseSuccess(false);
                        getView().showError(msg, isNetError);
                    }

                });
    }
}
