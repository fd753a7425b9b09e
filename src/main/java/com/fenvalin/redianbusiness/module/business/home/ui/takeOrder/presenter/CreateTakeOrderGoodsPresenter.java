/*
 * Drives the create and edit goods screen. It compresses and uploads a picked image, then adds,
 * updates, deletes, loads and marks goods sold out through CreateTakeOrderGoodsModel. The upload
 * runs as an enqueued Retrofit Call with its own loading handling, while the other requests go
 * through lifecycle-bound Observables and MyBaseObserver. Add, update and delete all report
 * completion through the same resultAddGoods callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICreateTakeOrderGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.CreateTakeOrderGoodsModel;
import com.fenvalin.redianbusiness.module.entity.AddGoodsBody;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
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

public class CreateTakeOrderGoodsPresenter extends BasePresenter<ICreateTakeOrderGoodsContract.Model, ICreateTakeOrderGoodsContract.View> implements ICreateTakeOrderGoodsContract.Presenter {
    @Override
    protected ICreateTakeOrderGoodsContract.Model createModel() {
        return new CreateTakeOrderGoodsModel();
    }

    @Override
    public void uploadImg(Context context, String path) {
        // This showLoading is matched by a hideLoading on each exit path below: compression error,
        // null file, response and request failure.
        getView().showLoading();
        File file = null;
        try {
            // Luban compresses the image at path synchronously and returns the new file, so a
            // large image holds the calling thread before the upload even starts.
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            ToastUtils.showShort(e.getMessage());
            // Compression errors reach the view twice, once as a toast and once through
            // uploadImgSuccess with false and the same message.
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // A null file ends the upload quietly: loading is hidden, but uploadImgSuccess is not
        // called, so the view receives no result for this attempt.
        if (file == null) {
            getView().hideLoading();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is labelled image/jpg whatever the source format, and the compressed file is
        // sent as it is.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field name is "file", and the part uses the compressed file's own name as its
        // filename.
        builder.addFormDataPart("file", file.getName(), requestBody);//filename
        // Only the list of parts leaves this method, which is the shape the model's uploadImg
        // accepts.
        List<MultipartBody.Part> multipart = builder.build().parts();
        // Retrofit's enqueue runs the request in the background and on Android delivers these
        // callbacks on the main thread, so the view is touched directly. Unlike the other requests
        // here, this one is not composed with the lifecycle provider.
        getModel().uploadImg(multipart).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // Retrofit leaves body() null on non-success HTTP codes. Those and null data
                // are reported to the view as a failed upload.
                if (response.body() == null || response.body().getData() == null) {
                    String msg = response.body() != null ? response.body().msg : response.message();
                    ToastUtils.showShort(msg);
                    getView().uploadImgSuccess(false, msg);
                    return;
                }
                // On success the view gets true together with the url field of the returned Url
                // object.
                getView().uploadImgSuccess(true, response.body().getData().url);
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });
    }

    @Override
    public void addGoods(AddGoodsBody addGoodsBody) {
        // Builds the add request from AddGoodsBody under the server's field names. The attribute
        // and spec lists come from the takeOut getters but are sent under the scanCode keys.
        // Unlike updateGoods, no goodsId or upShelf is included.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCategoryId", addGoodsBody.getGoodsCategoryId());
        map.put("goodsDesc", addGoodsBody.getGoodsDesc());
        map.put("goodsImg", addGoodsBody.getGoodsImg());
        map.put("goodsName", addGoodsBody.getGoodsName());
        map.put("scanCodeGoodsAttrEntityList", addGoodsBody.getTakeOutGoodsAttrEntityList());
        map.put("scanCodeGoodsSpecEntityList", addGoodsBody.getTakeOutGoodsSpecEntityList());
        // The observer is created with false, unlike getGoodsDetail and sellOutGoods. Success
        // calls resultAddGoods without checking data, so a success with null data still reports
        // completion.
        getModel().addGoods(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                getView().resultAddGoods();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void updateGoods(AddGoodsBody addGoodsBody) {
        // Sends the same fields as addGoods plus goodsId and upShelf, so one update call also sets
        // the shelf state.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCategoryId", addGoodsBody.getGoodsCategoryId());
        map.put("goodsId", addGoodsBody.getGoodsId());
        map.put("goodsDesc", addGoodsBody.getGoodsDesc());
        map.put("goodsImg", addGoodsBody.getGoodsImg());
        map.put("goodsName", addGoodsBody.getGoodsName());
        map.put("scanCodeGoodsAttrEntityList", addGoodsBody.getTakeOutGoodsAttrEntityList());
        map.put("scanCodeGoodsSpecEntityList", addGoodsBody.getTakeOutGoodsSpecEntityList());
        map.put("upShelf", addGoodsBody.getUpShelf());
        getModel().updateGoods(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                // Update completion goes through resultAddGoods too, so the view handles a
                // finished add and a finished update the same way.
                getView().resultAddGoods();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void delGoods(String id) {
        // The id is passed straight to the model. Success reports through resultAddGoods just as
        // add and update do, so the view cannot tell a delete from a save by the callback alone.
        getModel().delGoods(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                getView().resultAddGoods();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void getGoodsDetail(String id) {
        getModel().getGoodsDetail(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver<GoodsDetail>(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult<GoodsDetail> result) {
                super.onSuccess(result);
                // Null data returns without any callback, so the view keeps whatever it was
                // already showing.
                if (result.getData() == null) {
                    return;
                }
                getView().resultGetGoodsDetail(result.getData());
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void sellOutGoods(String goodsId, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // The status is sent as an int under sellOutStatus, with no range check here.
        map.put("sellOutStatus", status);
        getModel().sellOutGoods(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult result) {
                super.onSuccess(result);
                // Unlike addGoods, a success with null data here is silent, and resultSellOutGoods
                // is skipped.
                if (result.getData() == null) {
                    return;
                }
                getView().resultSellOutGoods();
            }

            @Override
            public void onFailure(String msg, boolean isNetError) {
                // Each failure in this presenter only toasts the message; the view gets no
                // separate error callback.
                ToastUtils.showShort(msg);
            }
        });
    }
}
