/*
 * Drives identity-card verification: uploading a compressed photo to get a URL, and registering
 * that URL as the card front, the card back or the in-hand photo. It also re-submits for review
 * and fetches the current AuthInfo. uploadImg uses a Retrofit callback and toggles loading itself,
 * while the other calls go through the model's Rx observables, composed with the lifecycle
 * provider and subscribed with a MyBaseObserver. The three photo-registration methods and
 * getAuthInfo pass false as the observer's second argument, and recommit passes true. Each result
 * is reported through a view callback, and each Rx failure then also calls showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.IDCardInfoModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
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

public class IDCardInfoPresenter extends BasePresenter<IIDCardInfoContract.Model, IIDCardInfoContract.View> implements IIDCardInfoContract.Presenter {

    @Override
    protected IIDCardInfoContract.Model createModel() {
        return new IDCardInfoModel();
    }

    /**
     * An IOException from Luban is only printed and leaves file null, so both compression failures
     * take the same exit below. That exit calls uploadImgSuccess with a null message and shows no
     * toast.
     */
    @Override
    public void uploadImg(Context context, String path) {
        getView().showLoading();

        File file = null;
        try {
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A compression failure hides loading, notifies the view and returns.
        if (file == null) {
            getView().hideLoading();
            getView().uploadImgSuccess(false, null);
            return;
        }
        // Builds one form part named "file" with the compressed file's name and type image/jpg.
        // The model receives just the parts list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        //生成图片部分
        List<MultipartBody.Part> parts = builder.build().parts();
        // Compression finishes in the direct Luban call above, so only the upload itself is
        // asynchronous. Both callbacks call hideLoading.
        getModel().uploadImg(parts).enqueue(
                new Callback<BaseHttpResult<Url>>() {
                    @Override
                    public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                        getView().hideLoading();
                        // A missing body or null data reports a failure to the view.
                        if (response.body() != null && response.body().getData() != null) {
                            getView().uploadImgSuccess(true, response.body().getData().url);
                        } else {
                            // Unlike onFailure, this branch shows no toast. The view gets the
                            // server's msg, or Retrofit's HTTP reason phrase when there is no
                            // body, such as on an error status.
                            getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                        getView().hideLoading();
                        ToastUtils.showShort(t.getMessage());
                        getView().uploadImgSuccess(false, t.getMessage());
                    }
                }
        );
    }

    /*
     * 上传身份证正面
     * */
    @Override
    public void uploadIDCardFront(String faceUrl) {
        // The front image URL is sent as a one-entry map under faceUrl. On success the server
        // message goes to the view along with true.
        Map map = new HashMap<>();
        map.put("faceUrl", faceUrl);
        getModel().uploadIDCardFront(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadIDCardFrontSuccess(true, result.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().uploadIDCardFrontSuccess(false, msg);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    /*
     * 上传身份证反面
     * */
    @Override
    public void uploadIDCardBack(String backUrl) {
        // This follows uploadIDCardFront, with the URL under backUrl and the result reported
        // through uploadIDCardBackSuccess.
        Map map = new HashMap<>();
        map.put("backUrl", backUrl);
        getModel().uploadIDCardBack(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadIDCardBackSuccess(true, result.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().uploadIDCardBackSuccess(false, msg);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    /**
     * The in-hand photo URL goes under handIdcardFaceUrl to the model's uploadIDCardInhand. The
     * result comes back through uploadIDCardInhandSuccess.
     */
    @Override
    public void uploadIDCardBackInhand(String handIdcardFaceUrl) {
        Map map = new HashMap<>();
        map.put("handIdcardFaceUrl", handIdcardFaceUrl);
        getModel().uploadIDCardInhand(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadIDCardInhandSuccess(true, result.msg);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().uploadIDCardInhandSuccess(false, msg);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    /*
     * 重新提交审核
     * */
    @Override
    public void recommit() {
        // No body is sent. The view learns only the flag, and on failure the message goes to
        // showError.
        getModel().recommit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().recommitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().recommitSuccess(false);
                        getView().showError(msg, isNetError);
                    }

                });
    }

    /**
     * Reads the model's getAuthStatus. AuthStatus receives the AuthInfo on success and null on
     * failure, so it must handle null.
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
