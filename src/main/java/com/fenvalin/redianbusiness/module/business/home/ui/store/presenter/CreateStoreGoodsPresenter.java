/*
 * Drives the create-and-edit goods screen: it turns form values into request bodies, runs them
 * through the model and reports each outcome to the view. Add, update, delete and detail requests
 * are Rx streams run with the shared scheduler transformer bound to the view's lifecycle provider,
 * and every failure first tells the view the step failed and then shows the error. Image upload
 * works differently: it compresses the picked file with Luban on the calling thread, posts it as a
 * multipart form through a Retrofit Call and manages the loading indicator itself.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.ICreateStoreGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.CreateStoreGoodsModel;
import com.fenvalin.redianbusiness.module.entity.ReceiveObject;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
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

public class CreateStoreGoodsPresenter extends BasePresenter<ICreateStoreGoodsContract.Model, ICreateStoreGoodsContract.View> implements ICreateStoreGoodsContract.Presenter {
    /**
     * Supplies the model that getModel() returns; a fresh CreateStoreGoodsModel is built each time
     * this runs.
     */
    @Override
    protected ICreateStoreGoodsContract.Model createModel() {
        return new CreateStoreGoodsModel();
    }

    @Override
    public void addGoods(double aggregateOriginalPrice, int appointmentTime, BigDecimal commissionRatio, int endUsable, String goodsDesc, String goodsImg, String goodsName, int inventory, int purchaseLimitation, List<ReceiveObject> receiveObjects, StoreGoodsDetail.SellTime sellTime, List<ServiceInfo> serviceInfoList, BigDecimal useCondition, int validNumOfDay) {
        // Every argument goes into the map under a fixed string key, and RequestBodyUtils builds
        // the body from that map, so the keys, not the parameter order, decide what the service
        // receives; a misspelt key is not caught by the compiler. HashMap accepts null values, so
        // a null goodsDesc or list is put in as null rather than skipped.
        Map<String, Object> map = new HashMap<>();
        map.put("aggregateOriginalPrice", aggregateOriginalPrice);
        map.put("appointmentTime", appointmentTime);
        map.put("commissionRatio", commissionRatio);
        map.put("endUsable", endUsable);
        map.put("goodsDesc", goodsDesc);
        map.put("goodsImg", goodsImg);
        map.put("goodsName", goodsName);
        map.put("inventory", inventory);
        map.put("purchaseLimitation", purchaseLimitation);
        map.put("receiveObjects", receiveObjects);
        map.put("sellTime", sellTime);
        map.put("serviceInfoList", serviceInfoList);
        map.put("useCondition", useCondition);
        map.put("validNumOfDay", validNumOfDay);

        // The true passed to MyBaseObserver here and in updateGoods differs from the false used by
        // delete and detail; what that flag does is decided inside MyBaseObserver.
        getModel().addGoods(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BaseHttpResult>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().addGoodsSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // The view learns the add failed first, and then showError gets the
                        // message and whether it was a network error.
                        getView().addGoodsSuccess(false);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    @Override
    public void updateGoods(String goodsId, double aggregateOriginalPrice, int appointmentTime, BigDecimal commissionRatio, int endUsable, String goodsDesc, String goodsImg, String goodsName, int inventory, int purchaseLimitation, List<ReceiveObject> receiveObjects, StoreGoodsDetail.SellTime sellTime, List<ServiceInfo> serviceInfoList, BigDecimal useCondition, int validNumOfDay) {
        // Builds the same fourteen keys as addGoods plus goodsId as a fifteenth; keep the two key
        // sets in step when a field is added.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("aggregateOriginalPrice", aggregateOriginalPrice);
        map.put("appointmentTime", appointmentTime);
        map.put("commissionRatio", commissionRatio);
        map.put("endUsable", endUsable);
        map.put("goodsDesc", goodsDesc);
        map.put("goodsImg", goodsImg);
        map.put("goodsName", goodsName);
        map.put("inventory", inventory);
        map.put("purchaseLimitation", purchaseLimitation);
        map.put("receiveObjects", receiveObjects);
        map.put("sellTime", sellTime);
        map.put("serviceInfoList", serviceInfoList);
        map.put("useCondition", useCondition);
        map.put("validNumOfDay", validNumOfDay);

        getModel().updateGoods(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BaseHttpResult>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().updateGoodsSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().updateGoodsSuccess(false);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    @Override
    public void deleteGoods(String goodsId) {
        // The id is handed to the model as given; delete sends no request body.
        getModel().deleteGoods(goodsId)
                .compose(RxSchedulers.<BaseHttpResult>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BaseHttpResult>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().deleteGoodsSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().deleteGoodsSuccess(false);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    @Override
    public void getGoodsDetail(String goodsId) {
        getModel().getGoodsDetail(goodsId)
                .compose(RxSchedulers.<BaseHttpResult<StoreGoodsDetail>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<StoreGoodsDetail>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<StoreGoodsDetail> storeGoodsDetailBaseHttpResult) {
                        // getData() is handed to the view as it is, with no null check here.
                        getView().getGoodsDetailSuccess(true, storeGoodsDetailBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        // On failure the view gets null for the detail, so getGoodsDetailSuccess
                        // must cope with a null second argument whenever the first is false.
                        getView().getGoodsDetailSuccess(false, null);
                        getView().showError(errorMsg, isNetWorkError);
                    }
                });
    }

    @Override
    public void uploadImg(Context context, String imgPath) {
        // Loading is shown before compression, so each path below must end in hideLoading: the
        // IOException and null-file cases through the else branch, and the network cases in the
        // two Callback methods.
        getView().showLoading();
        File file = null;

        try {
            // Luban compresses the image synchronously into a new file. An IOException is logged,
            // toasted, reported to the view as a failure and leaves file null.
            file = Luban.with(context).get(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
            getView().uploadImgSuccess(false, e.getMessage());
        }
        if (file != null) {
            // A FORM multipart builder holds one part named file whose filename is the compressed
            // file's name; only the built parts list is handed to the model, not the whole body.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The media type is image/jpg whatever format the source picture had.
            RequestBody requestImg = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestImg);
            List<MultipartBody.Part> parts = builder.build().parts();
            // enqueue runs the upload in the background; Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch the view directly.
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // Success is reported only when the response has a body and that body has
                    // data; the url field of that data is what the view receives.
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    getView().hideLoading();
                    // A transport failure, for example a timeout, arrives here rather than in
                    // onResponse; it is toasted and also passed to the view with the throwable's
                    // message.
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }
            });
        } else {
            // Compression produced no file, so loading is hidden. An IOException has already been
            // reported to the view above.
            getView().hideLoading();
        }
    }
}
