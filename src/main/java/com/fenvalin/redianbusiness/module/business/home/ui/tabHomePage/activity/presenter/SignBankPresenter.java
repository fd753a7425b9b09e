/*
 * Drives a bank-card signing form: it requests an SMS verification code, loads the bank account
 * and city lists, uploads an image, and submits the completed bank details. The code, list and
 * submit calls turn a map into a request body through RequestBodyUtils. They run the model's
 * observable with the lifecycle provider's schedulers and report to the view through callbacks
 * that carry a success flag. uploadImg works differently: it compresses the chosen image with
 * Luban and posts it as a multipart form through a Retrofit callback. It then hands the returned
 * URL, or an error message, to the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISignBankContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.SignBankModel;
import com.fenvalin.redianbusiness.module.entity.BankAccount;
import com.fenvalin.redianbusiness.module.entity.CityInfo;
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

public class SignBankPresenter extends BasePresenter<ISignBankContract.Model, ISignBankContract.View> implements ISignBankContract.Presenter {
    /**
     * Supplies the model used by every request method below.
     */
    @Override
    protected ISignBankContract.Model createModel() {
        return new SignBankModel();
    }

    @Override
    public void getVerify(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        getModel().getVerify(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The body is not read; getVerifyStatus(true) reports only that the
                        // request succeeded.
                        getView().getVerifyStatus(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().getVerifyStatus(false);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void uploadBankInfo(String bankAccountType,
                               String bankCardNo, String bankCity,
                               String bankMobile, String bankProvince,
                               String bankType, String bankUserIdCard,
                               String bankUserName, String mobile,
                               String smsCode, String bankFaceUrl,
                               String bankBackUrl, String openLicenceUrl) {
        // Each parameter becomes a map entry under its own name, so these keys are the field names
        // sent to the server. HashMap accepts null values, so a null argument still lands in the
        // map, and how it is serialized is left to RequestBodyUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("bankAccountType", bankAccountType);
        map.put("bankCardNo", bankCardNo);
        map.put("bankCity", bankCity);
        map.put("bankMobile", bankMobile);
        map.put("bankProvince", bankProvince);
        map.put("bankType", bankType);
        map.put("bankUserIdCard", bankUserIdCard);
        map.put("bankUserName", bankUserName);
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        map.put("bankFaceUrl", bankFaceUrl);
        map.put("bankBackUrl", bankBackUrl);
        map.put("openLicenceUrl", openLicenceUrl);

        getModel().uploadBankInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadInfoSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // The false flag comes before showError, the same order used by every
                        // other request method in this presenter.
                        getView().uploadInfoSuccess(false);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void getBankAccountList() {
        getModel().getBankAccountList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<BankAccount>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<BankAccount>> result) {
                        // The list is passed on as received. On failure the view gets false with a
                        // null list, so the callback must check the flag before touching the list.
                        getView().getBankAccountListSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().getBankAccountListSuccess(false,null);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void getCityList() {
        getModel().getCityList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<CityInfo>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<CityInfo>> result) {
                        // This follows the same flag-and-list rule as getBankAccountList: the list
                        // is null whenever the flag is false.
                        getView().getCityListSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().getCityListSuccess(false,null);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void uploadImg(Context context, String path) {
        // Every exit path below calls hideLoading to balance this call: the IOException branch,
        // the null-file branch and both Retrofit callbacks.
        getView().showLoading();

        // compress
        File imgFile = null;
        try {
            // Compression runs synchronously on the calling thread, so it finishes before the
            // upload request is built and enqueued.
            imgFile = Luban.with(context)
                    .get(path);
        } catch (IOException e) {
            // An IOException hides loading and reports the failure to the view.
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // A null result only hides loading, and uploadImgSuccess is not called on this path.
        if (imgFile == null) {
            getView().hideLoading();
            return;
        }

        // The multipart body is built only to get its parts, because the model takes a list of
        // parts. The single part is named "file" and uses the compressed file's name as its
        // filename.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
        builder.addFormDataPart("file", imgFile.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // enqueue sends the request asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the view calls inside need no thread switch.
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                // Loading is hidden first in both outcomes. On success the view gets the data's
                // url field; otherwise it gets the HTTP reason phrase from response.message() as
                // the error text.
                getView().hideLoading();
                // If the body or its data is null, as with a non-2xx status, loading is hidden and
                // uploadImgSuccess is called with false.
                if (response.body() != null && response.body().getData() != null)
                    getView().uploadImgSuccess(true,response.body().getData().url);
                else
                    getView().uploadImgSuccess(false,response.message());
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                // Transport failures such as no connection, a timeout or a cancelled call arrive
                // here. Their message is both shown as a toast and passed to the view.
                getView().hideLoading();
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false,t.getMessage());
            }
        });

    }

}
