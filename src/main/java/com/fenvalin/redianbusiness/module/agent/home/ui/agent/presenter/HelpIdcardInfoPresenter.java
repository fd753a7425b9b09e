/*
 * Drives ID-card capture for two record kinds, a business and an agent. A photo is first
 * compressed with Luban and posted as multipart form data, and the returned url goes to the view.
 * Front and back uploads take an image path string, sent as faceUrl or backUrl for the matching
 * id, and return parsed IdcardInfo. Recommit sends the name, ID number and validity dates from an
 * IdcardInfo. Every Rx call is scheduled through RxSchedulers with the lifecycle provider, and
 * each outcome reaches the view as a success flag.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IHelpIdcardInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.HelpIdcardInfoModel;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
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

public class HelpIdcardInfoPresenter extends BasePresenter<IHelpIdcardInfoContract.Model, IHelpIdcardInfoContract.View> implements IHelpIdcardInfoContract.Presenter {

    @Override
    protected IHelpIdcardInfoContract.Model createModel() {
        return new HelpIdcardInfoModel();
    }

    /**
     * Compression runs synchronously inside this method before the request is queued. Only the
     * upload itself is handed to Retrofit through enqueue, whose callbacks deliver the result.
     */
    @Override
    public void uploadImg(Context context, String imgPath) {
        // Each showLoading is matched by hideLoading on all three exits: compression failure, a
        // response, or a transport failure.
        getView().showLoading();
        File file = null;
        try {
            // compress the picture before upload
            file = Luban.with(context).get(imgPath);
        } catch (IOException e) {
            // If compression throws, no request is made; loading is hidden and the view gets false
            // with the exception message.
            e.printStackTrace();
            getView().hideLoading();
            getView().uploadImgSuccess(false, e.getMessage());
            return;
        }
        // The form has a single part named "file", which carries the compressed file under its own
        // name with type image/jpg. Only the parts list of the built body is passed to the model.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // Success is reported only when both the body and its data are present. Otherwise
                // the view is told the upload failed.
                if (response.body() != null && response.body().getData() != null) {
                    getView().uploadImgSuccess(true, response.body().getData().url);
                } else {
                    // With a body present the server's msg is used. When the body is missing, for
                    // example on an HTTP error status, Retrofit's HTTP status message is used
                    // instead.
                    getView().uploadImgSuccess(false, response.body() != null ? response.body().msg : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                getView().hideLoading();
                // A transport failure shows a toast and also reaches the view; the response path
                // above shows no toast.
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false, t.getMessage());
            }
        });
    }

    /**
     * The image path is sent as the single faceUrl entry of the map body, and the business id
     * selects the record.
     */
    @Override
    public void uploadBusinessIDCardFront(String imgPath, String businessId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("faceUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadBusinessIDCardFront(body, businessId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<IdcardInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<IdcardInfo> data) {
                        getView().uploadBusinessIDCardFrontSuccess(true, data.msg, data.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadBusinessIDCardFrontSuccess(false, msg, null);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Mirrors the business front upload, but the map key is backUrl and the view callback is the
     * Back one.
     */
    @Override
    public void uploadBusinessIDCardBack(String imgPath, String businessId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("backUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadBusinessIDCardBack(body, businessId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<IdcardInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<IdcardInfo> data) {
                        getView().uploadBusinessIDCardBackSuccess(true, data.msg, data.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadBusinessIDCardBackSuccess(false, msg, null);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Reads four fields directly from idcardInfo, so the argument must be non-null. A null field
     * is still put into the HashMap, which accepts null values.
     */
    @Override
    public void recommitBusiness(IdcardInfo idcardInfo, String businessId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", idcardInfo.userName);
        map.put("idCard", idcardInfo.idCard);
        map.put("validStartTime", idcardInfo.validStartTime);
        map.put("validEndTime", idcardInfo.validEndTime);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().recommitBusiness(body, businessId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().recommitBusinessSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().recommitBusinessSuccess(false);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Same body and callbacks as the business front upload; only the model call, which targets the
     * agent id, and the view method differ.
     */
    @Override
    public void uploadAgentIDCardFront(String imgPath, String agentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("faceUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadAgentIDCardFront(body,agentId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<IdcardInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<IdcardInfo> data) {
                        getView().uploadAgentIDCardFrontSuccess(true, data.msg, data.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadAgentIDCardFrontSuccess(false, msg, null);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Agent counterpart of the back upload: key backUrl, agent id, and the agent Back callback
     * with the parsed IdcardInfo.
     */
    @Override
    public void uploadAgentIDCardBack(String imgPath, String agentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("backUrl", imgPath);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().uploadAgentIDCardBack(body,agentId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<IdcardInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<IdcardInfo> data) {
                        getView().uploadAgentIDCardBackSuccess(true, data.msg, data.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadAgentIDCardBackSuccess(false, msg, null);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }

    /**
     * Builds the same four-field map as recommitBusiness, so idcardInfo must be non-null here too.
     * On failure the view is told false before showError runs.
     */
    @Override
    public void recommitAgent(IdcardInfo idcardInfo, String agentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", idcardInfo.userName);
        map.put("idCard", idcardInfo.idCard);
        map.put("validStartTime", idcardInfo.validStartTime);
        map.put("validEndTime", idcardInfo.validEndTime);
        RequestBody body = RequestBodyUtils.getMapRequestBody(map);
        getModel().recommitAgent(body, agentId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult data) {
                        getView().recommitAgentSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().recommitAgentSuccess(false);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
