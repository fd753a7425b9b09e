/*
 * Drives the shop decoration screen: it compresses and uploads a poster image, saves a chosen
 * poster path, and loads merchant and store details, reporting each outcome to the view with a
 * success flag. The image upload uses a Retrofit Call with callbacks. The other three requests are
 * RxJava streams composed with RxSchedulers, bound to the view's lifecycle provider and handled by
 * MyBaseObserver. Only the upload shows and hides loading by hand; the other observers receive the
 * view and true. Every request reaches the model through getModel(), which createModel supplies.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShopFitmentContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ShopFitmentModel;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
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

public class ShopFitmentPresenter extends BasePresenter<IShopFitmentContract.Model, IShopFitmentContract.View> implements IShopFitmentContract.Presenter {

    /**
     * Supplies the ShopFitmentModel whose upload, merchant, poster and store calls every method
     * below reaches through getModel().
     */
    @Override
    protected IShopFitmentContract.Model createModel() {
        return new ShopFitmentModel();
    }

    /**
     * Compresses the picture at photoImage synchronously with Luban on the calling thread, then
     * posts it as a multipart form with one part named "file" typed image/jpg. Loading is raised
     * first and lowered on every path: in the response, in the failure callback, and when no
     * compressed file is produced.
     */
    @Override
    public void uploadImg(Context context, String photoImage) {
        getView().showLoading();
        File file = null;
        try {
            // An IOException leaves file null, which skips the upload and only hides loading, so
            // the view gets no uploadImgSuccess call in that case.
            file = Luban.with(context).get(photoImage);//同步方法压缩
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), image);//添加图片数据，body创建的请求体
            List<MultipartBody.Part> parts = builder.build().parts();//生成的图片上传的多块文本实体（parts）

            // enqueue runs the request asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, so the view can be touched directly.
            getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
                @Override
                public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                    getView().hideLoading();
                    // A response with no body or no data hides loading, shows the message and
                    // reports a failure. The view takes any non-empty second argument as the
                    // poster URL, so none is passed.
                    if (response.body() != null && response.body().getData() != null) {
                        getView().uploadImgSuccess(true, response.body().getData().url);
                    } else {
                        // The server's msg is preferred; with no body at all the HTTP status
                        // message is shown instead.
                        ToastUtils.showShort(response.body() != null ? response.body().msg : response.message());
                        getView().uploadImgSuccess(false, null);
                    }
                }

                @Override
                public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                    // Network and conversion errors land here; the throwable's message is toasted
                    // and also passed on to the view.
                    getView().hideLoading();
                    ToastUtils.showShort(t.getMessage());
                    getView().uploadImgSuccess(false, t.getMessage());
                }
            });
        } else {
            getView().hideLoading();
        }
    }

    /**
     * Loads merchant details. On failure the error is shown first, then the view gets false with
     * null data, so it must accept a null MerchantInfo.
     */
    @Override
    public void getMerchantInfo() {
        getModel().getMerchantInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInfo> data) {
                        getView().getMerchantInfoSuccess(true, data.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                        getView().getMerchantInfoSuccess(false, null);
                    }
                });
    }

    /**
     * Saves filePath as the top poster by sending a one-entry map under the key topPosterPic
     * through RequestBodyUtils.getMapRequestBody. On failure the view is told false before the
     * error is shown, the reverse order of the other two Rx requests.
     */
    @Override
    public void modifyPost(String filePath) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topPosterPic", filePath);
        getModel().modifyPost(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().modifyPostSuccess(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().modifyPostSuccess(false);
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    /**
     * Same flow as getMerchantInfo but for MerchantInStoreInfo; a failure yields false and null.
     */
    @Override
    public void getStoreInfo() {
        getModel().getStoreInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInStoreInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInStoreInfo> data) {
                        getView().getStoreInfoSuccess(true, data.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                        getView().getStoreInfoSuccess(false, null);
                    }
                });
    }
}
