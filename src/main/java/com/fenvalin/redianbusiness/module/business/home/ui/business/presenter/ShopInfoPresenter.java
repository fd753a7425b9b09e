/*
 * Handles the shop information step. It submits the shop's fields as one map-based request body,
 * compresses and uploads a picture, and fetches the auth status, reporting each result to
 * IShopInfoContract.View. upload and getAuthInfo run Rx requests on lifecycle-bound schedulers
 * through MyBaseObserver, whose flag is true for upload and false for getAuthInfo. uploadImg shows
 * loading itself, compresses the file with Luban and sends it as a multipart part through a
 * Retrofit Call, hiding loading in every branch. Every failure path calls the view's result method
 * with a failure value, and the Rx failures also call showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.ShopInfoModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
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

public class ShopInfoPresenter extends BasePresenter<IShopInfoContract.Model, IShopInfoContract.View> implements IShopInfoContract.Presenter {
    @Override
    protected IShopInfoContract.Model createModel() {
        return new ShopInfoModel();
    }

    /**
     * Each argument goes into the map under its own name, except category, which is sent as
     * unionpayMerType. No argument is checked, so null values go into the map as they are.
     */
    @Override
    public void upload(String address, String contacter, String houseNumber, String latitude, String longitude, String merchantsName, String mobile, String shopFrontPicUrl, String shopDetailPicUrl, String shopDetailPicUrl2, String email, String mccCode, String category, String province, String city, String area, String microBizType) {
        HashMap map = new HashMap();
        map.put("address", address);
        map.put("contacter", contacter);
        map.put("houseNumber", houseNumber);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("merchantsName", merchantsName);
        map.put("mobile", mobile);
        map.put("shopFrontPicUrl", shopFrontPicUrl);
        map.put("shopDetailPicUrl", shopDetailPicUrl);
        map.put("shopDetailPicUrl2", shopDetailPicUrl2);
        map.put("mccCode", mccCode);
        map.put("email", email);
        map.put("unionpayMerType", category);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("microBizType", microBizType);
        getModel().upload(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        // The view learns only a success flag; the response data is not read.
                        getView().uploadShopInfo(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().uploadShopInfo(false);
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
            // A compression failure is only logged. The file stays null and the else branch hides
            // loading and reports a failed upload to the view.
            file = Luban.with(context).get(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part is labeled image/jpg whatever the compressed file's format, under form
            // field "file" with the compressed file's name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
            // Only the parts are passed to the model; the built multipart body itself is not kept.
            List<MultipartBody.Part> parts = builder.build().parts();
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // With no body or no data, loading is hidden and a failure is reported to the
                    // view.
                    if (response.body() != null && response.body().getData() != null) {
                        // A returned url that does not begin with "http" is rejected. The user
                        // gets a toast and the view gets false with a fixed message instead of the
                        // url. For example, "/upload/a.jpg" fails, while a url beginning with
                        // "https" passes.
                        if (!response.body().getData().url.startsWith("http") &&
                                !response.body().getData().url.startsWith("https")) {
                            ToastUtils.showShort("网络异常，请重新上传");

                            getView().uploadImgSuccess(false, "图片格式有误，请重新上传");
                        }else {
                            getView().uploadImgSuccess(true, response.body().getData().url);
                        }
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
            getView().uploadImgSuccess(false, "图片格式有误，请重新上传");
        }
    }

    @Override
    public void getAuthInfo() {
        // The model call is getAuthStatus. Its observer gets false, unlike the other requests in
        // this presenter, which pass true.
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> t) {
                        getView().AuthStatus(t.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // Null marks failure to AuthStatus, before the error is shown.
                        getView().AuthStatus(null);
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }
}
