/*
 * Backs a business-license form: compressing and uploading a photo for its URL, sending that URL
 * to get a LisenceInfo back, submitting the license fields and loading the current AuthInfo. The
 * image upload uses a Retrofit callback and manages the loading indicator itself. The other three
 * methods go through the model's Rx observables, composed with the lifecycle provider and
 * subscribed with a MyBaseObserver. Each Rx failure reports to the view callback first and then
 * calls showError. Unlike FoodLicenseInfoPresenter, uploadImg shows no toast on a compression
 * error or a bad reply, and toasts only when the call fails.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.LisenceInfoModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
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

public class LisenceInfoPresenter extends BasePresenter<ILisenceInfoContract.Model, ILisenceInfoContract.View> implements ILisenceInfoContract.Presenter {

    @Override
    protected ILisenceInfoContract.Model createModel() {
        return new LisenceInfoModel();
    }

    /**
     * showLoading is matched by one hideLoading on each outcome: IOException, null file, reply or
     * failed call.
     */
    @Override
    public void uploadImg(Context context, String path) {
        getView().showLoading();

        File file = null;
        try {
            // An IOException from Luban ends the upload and reports the failure to the view.
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // A null file from Luban stops without a result: loading is hidden, but uploadImgSuccess
        // is not called, so the view hears nothing.
        if (file == null) {
            getView().hideLoading();
            return;
        }
        // Builds one form part named "file", carrying the compressed file under its own name with
        // type image/jpg. The model receives the parts list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        //生成图片部分
        List<MultipartBody.Part> parts = builder.build().parts();
        getModel().uploadImg(parts).enqueue(
                new Callback<BaseHttpResult<Url>>() {
                    @Override
                    public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                        getView().hideLoading();
                        // A missing body or null data reports a failed upload to the view.
                        if (response.body() != null && response.body().getData() != null) {
                            getView().uploadImgSuccess(true, response.body().getData().url);
                        } else {
                            // With a body present but null data, the server's msg is used. With no
                            // body, such as on an error status, Retrofit's HTTP reason phrase is
                            // used.
                            getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                        getView().hideLoading();
                        // Only this path shows a toast, and the message may be null if the
                        // throwable carries none.
                        ToastUtils.showShort(t.getMessage());
                        getView().uploadImgSuccess(false, t.getMessage());
                    }
                }
        );
    }

    @Override
    public void uploadLicense(String url) {
        // The URL goes under the single key url. This view callback takes the message before the
        // data, the reverse of the argument order of FoodLicenseInfoPresenter's
        // uploadLicenseSuccess.
        Map map = new HashMap<>();
        map.put("url", url);
        getModel().uploadLicense(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<LisenceInfo>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<LisenceInfo> result) {
                        getView().uploadLicenseSuccess(true, result.msg, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().uploadLicenseSuccess(false, msg, null);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    @Override
    public void submitLicense(String url, String legalPerson, String licenseBegin,
                              String licenseBuildDate, String licenseCode, String licenseEnd,
                              String licenseName, String verifyDate) {
        // All eight values are Strings, put as given with nulls included, under keys that match
        // the parameter names.
        Map map = new HashMap<>();
        map.put("url", url);
        map.put("legalPerson", legalPerson);
        map.put("licenseBegin", licenseBegin);
        map.put("licenseBuildDate", licenseBuildDate);
        map.put("licenseCode", licenseCode);
        map.put("licenseEnd", licenseEnd);
        map.put("licenseName", licenseName);
        map.put("verifyDate", verifyDate);
        getModel().submitLicense(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // On success the server message reaches the view alongside the flag.
                        getView().submitLicenseSuccess(true, result.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().submitLicenseSuccess(false, msg);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    /**
     * This matches IDCardInfoPresenter.getAuthInfo: AuthStatus gets the data on success, and null
     * on failure before showError runs.
     */
    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), false) {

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
