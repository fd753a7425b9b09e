/*
 * Drives the create and edit goods screen: it compresses and uploads a goods image, adds, updates
 * or deletes goods, and loads one goods record, reporting each result to the view. The image
 * upload goes through a Retrofit Call with enqueue. The other four requests are Rx streams from
 * the model, passed through RxSchedulers.applySchedulers with the presenter's lifecycle provider
 * and handled by a MyBaseObserver. Add, update and delete all end in the same view callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGoodsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.CreateGoodsModel;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class CreateGoodsPresenter extends BasePresenter<ICreateGoodsContract.Model, ICreateGoodsContract.View> implements ICreateGoodsContract.Presenter {

    @Override
    protected ICreateGoodsContract.Model createModel() {
        return new CreateGoodsModel();
    }

    @Override
    public void uploadImg(Context context, String path) {
        // showLoading is matched by exactly one hideLoading on each of the three exits below: a
        // response, a transport failure, or no compressed file.
        getView().showLoading();
        File file = null;
        String error = null;
        try {
            // Luban returns the compressed file directly, so compression runs on the calling
            // thread before any request. On IOException, file stays null and error keeps the
            // exception message for the view.
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            error = e.getMessage();
        }
        // Without a compressed file no request is made; loading is cleared and the view gets a
        // failed upload callback.
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part is always labelled image/jpg whatever the source format, and the form field
            // is named file with the compressed file's name.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), body);
            // Only the parts of the built form are passed on; the multipart body itself is not
            // used further.
            List<MultipartBody.Part> part =  builder.build().parts();
            // This call is not composed with the lifecycle provider, so its callbacks are not tied
            // to the presenter's lifecycle the way the Rx requests below are.
            getModel().uploadImg(part).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // A response with no body or no data reports failure.
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // With a body but no data, the server's msg is shown. With no body at all,
                        // as for a non-2xx reply, Retrofit's HTTP status message from
                        // response.message() is used instead.
                        String msg = response.body() != null ? response.body().msg : response.message();
                        ToastUtils.showShort(msg);
                        getView().uploadImgSuccess(false, msg);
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
            getView().hideLoading();
            ToastUtils.showShort(error);
            getView().uploadImgSuccess(false, error);
        }
    }

    @Override
    public void addGoods(RequestBody body) {
        getModel().addGoods(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        // super.onSuccess runs first, so the base observer's own success handling
                        // happens before the view is told.
                        super.onSuccess(t);
                        // Add, update and delete all report through resultAddGoods, so from this
                        // callback the view cannot tell which of them finished.
                        getView().resultAddGoods();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Failures only show a toast. The view gets no callback, so any state it
                        // set before the request stays as it was.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void updateGoods(RequestBody body) {
        getModel().updateGoods(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        super.onSuccess(t);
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
        getModel().delGoods(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        super.onSuccess(t);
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
        getModel().getGoodsDetail(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<GoodsDetail>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsDetail> t) {
                        super.onSuccess(t);
                        // A success with no data is dropped silently: the view gets neither a
                        // detail nor an error.
                        if (t.getData() != null) {
                            getView().resultGetGoodsDetail(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

}
