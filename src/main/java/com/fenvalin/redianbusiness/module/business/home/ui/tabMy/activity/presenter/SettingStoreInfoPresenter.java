/*
 * Supports editing store info: uploading a compressed image and saving the basic profile fields.
 * uploadImg compresses the file with Luban synchronously on the calling thread. It then sends the
 * file as a multipart form part through a Retrofit Call enqueued asynchronously, and reports to
 * the view through uploadImgSuccess with either the returned url or an error message, showing a
 * toast on failure. basicInfoSet maps its thirteen arguments onto request field names, goes
 * through the Rx pipeline and reports basicInfoSetSuccess. showLoading and hideLoading bracket
 * only the upload, and each of its three outcome paths ends in hideLoading.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SettingStoreInfoModel;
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

public class SettingStoreInfoPresenter extends BasePresenter<ISettingStoreInfoContract.Model, ISettingStoreInfoContract.View>
        implements ISettingStoreInfoContract.Presenter {


    @Override
    protected ISettingStoreInfoContract.Model createModel() {
        return new SettingStoreInfoModel();
    }

    @Override
    public void uploadImg(Context context, String path) {
        // Loading is shown before compression starts, so each exit path below has to call
        // hideLoading.
        getView().showLoading();
        File file = null;
        // error stays null unless compression throws; it is the message reported when file ends up
        // null.
        String error = null;
        try {
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            error = e.toString();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // The part is labelled image/jpg regardless of the source format, under the form field
            // name file.
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), photo);
            // Building the whole MultipartBody and taking its parts gives the list form that the
            // model's uploadImg expects.
            List<MultipartBody.Part> parts = builder.build().parts();
            Call<BaseHttpResult<Url>> call = getModel().uploadImg(parts);
            call.enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    // When the body or its data is null, the view gets a failed upload result.
                    getView().hideLoading();
                    // body is null for unsuccessful HTTP responses
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // Prefer the server's msg when a body exists, otherwise fall back to the
                        // HTTP status message; for example, a 500 reply with no body shows the
                        // response's reason phrase.
                        String message = response.body() != null ? response.body().msg : response.message();
                        ToastUtils.showShort(message);
                        getView().uploadImgSuccess(false, message);
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    getView().hideLoading();
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }
            });
        } else {
            // When compression fails, loading is hidden and a failed upload result is reported.
            getView().hideLoading();
            ToastUtils.showShort(error);
            getView().uploadImgSuccess(false, error);
        }

    }

    @Override
    public void basicInfoSet(String attachmentAddress, String attachmentReason, List<String> attachmentReasonPic,
                             String houseNumber, String mobile, String nick, String shopLogoPic, String shopTitle,
                             String latitude, String longitude, String province, String city, String area) {
        HashMap<String, Object> map = new HashMap<>();
        // Argument names and wire names differ: attachmentAddress goes out as address,
        // attachmentReason as applyReason and attachmentReasonPic as applyReasonPic, while the
        // rest keep their names.
        map.put("address", attachmentAddress);
        map.put("applyReason", attachmentReason);
        map.put("applyReasonPic", attachmentReasonPic);
        map.put("houseNumber", houseNumber);
        map.put("mobile", mobile);
        map.put("nick", nick);
        map.put("shopLogoPic", shopLogoPic);
        map.put("shopTitle", shopTitle);
        // latitude and longitude travel as strings rather than numbers, exactly as the caller
        // formats them.
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        getModel().basicInfoSet(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().basicInfoSetSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        // The failure flag reaches the view before showError, the reverse of the
                        // order in SettingPresenter.getAuthInfo.
                        getView().basicInfoSetSuccess(false);
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }

}
