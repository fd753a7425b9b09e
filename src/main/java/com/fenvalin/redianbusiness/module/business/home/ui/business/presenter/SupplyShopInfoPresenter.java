/*
 * Drives the shop-info supplement screen: it compresses and uploads one image at a time, and
 * submits the shop's contact, category and opening-hours details as a single request. The image
 * path enqueues a Retrofit Call directly and manages the view's loader itself. The info path goes
 * through an Rx chain, with results delivered via MyBaseObserver. Every outcome reaches the view
 * only as uploadImgSuccess or uploadShopInfoSuccess with a success flag, and showError is added on
 * a submit failure.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyShopInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SupplyShopInfoModel;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;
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

public class SupplyShopInfoPresenter extends BasePresenter<ISupplyShopInfoContract.Model, ISupplyShopInfoContract.View> implements ISupplyShopInfoContract.Presenter {

    @Override
    protected ISupplyShopInfoContract.Model createModel() {
        // Supplies SupplyShopInfoModel, whose uploadImg and uploadShopInfo perform the requests
        // below.
        return new SupplyShopInfoModel();
    }

    @Override
    public void uploadImg(Context context, String filePath) {
        // Shown before compression, so each of the three exits below (response, transport failure,
        // no file) hides it again.
        getView().showLoading();
        File file = null;
        try {
            // Luban returns the compressed copy of the image; an IOException is printed and leaves
            // file null, which is handled by the else branch.
            file = Luban.with(context).get(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The content type is fixed at image/jpg for any input, and the single form field is
            // named "file".
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            // The callbacks run later on Android's main thread, and getView() is called at that
            // time rather than captured now.
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // A response whose data is null hides the loader and reports a failure.
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // The body's msg is preferred; a missing body falls back to the HTTP
                        // status message.
                        getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    getView().hideLoading();
                    // The message is shown as a toast here and is also passed to the view.
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }

            });
        } else {
            getView().hideLoading();
            // Reached when compression threw; the view gets failure with a null message.
            getView().uploadImgSuccess(false, null);
        }
    }

    @Override
    public void uploadShopInfo(String categoryName, String contacter, String mobile, String shopLogoPic, String workCategoryId, int workGroup, List<String> workCategoryIdList, List<MerchantWorkTime> workTimeList, boolean workAllDay) {
        // Every argument is put under its server key; HashMap accepts null values, so null strings
        // or lists are stored as null entries rather than skipped.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryName", categoryName);
        map.put("contacter", contacter);
        map.put("mobile", mobile);
        map.put("shopLogoPic", shopLogoPic);
        map.put("workCategoryId", workCategoryId);
        // workGroup and workAllDay are autoboxed to Integer and Boolean when stored in the map.
        map.put("workGroup", workGroup);
        map.put("workCategoryIdList", workCategoryIdList);
        map.put("workTimeList", workTimeList);
        map.put("workAllDay", workAllDay);
        // The whole map becomes a single request body through RequestBodyUtils, and the call is
        // sent through the model's uploadShopInfo.
        getModel().uploadShopInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseResult) {
                        getView().uploadShopInfoSuccess(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        // The view learns of the failure before showError runs with the message
                        // and the network-error flag.
                        getView().uploadShopInfoSuccess(false);
                        getView().showError(message, isNetError);
                    }
                });
    }
}
