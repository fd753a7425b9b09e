/*
 * Presenter for the licence screen: it uploads a picked image as a multipart form, and it sends
 * either a licence image URL or a licence number to the server for a given id, reporting each
 * result to the view. uploadImg uses an asynchronous Retrofit Call, while the other two methods
 * subscribe to Rx observables through the lifecycle-bound schedulers. Each path returns its
 * outcome to the view as a success flag plus a message. The presenter holds no state between
 * calls, so it sets no order of calls.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.LisenceInfoModel;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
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

public class LisenceInfoPresenter extends BasePresenter<ILisenceInfoContract.Model,ILisenceInfoContract.View> implements ILisenceInfoContract.Presenter{

    @Override
    protected ILisenceInfoContract.Model createModel() {
        return new LisenceInfoModel();
    }

    @Override
    public void uploadImg(Context context,String path) {
        // Loading is shown before compressing, and a compression error or the Retrofit callbacks
        // below hide it again.
        getView().showLoading();

        File file = null;
        try {
            // Luban turns the picked path into the File that is sent. An IOException here hides
            // loading, shows a toast and reports failure with the exception message, then returns
            // before any request is built.
            file = Luban.with(context).get(path);
        } catch (IOException e) {
            e.printStackTrace();
            getView().hideLoading();
            ToastUtils.showShort(e.getMessage());
            getView().uploadImgSuccess(false,e.getMessage());
            return;
        }
        //创建RequestBody,根据自己的需求来
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The part is always labelled image/jpg whatever the source format, and it goes under form
        // field "file" with the file's own name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        //参数build中的key 是请求需要的参数，非key的类型参数，value File文件
        builder.addFormDataPart("file", file.getName(), requestFile);
        //list中添加多个part
        List<MultipartBody.Part> parts = builder.build().parts();

        //单个文件上传
        getModel().uploadImg(parts).enqueue(new Callback<BaseHttpResult<Url>>() {
            // Retrofit calls onResponse for any HTTP reply, error statuses included, and those
            // usually carry no body; in that case the HTTP status message is reported instead of
            // the server's msg.
            @Override
            public void onResponse(Call<BaseHttpResult<Url>> call, Response<BaseHttpResult<Url>> response) {
                getView().hideLoading();
                // A response with no body or no data hides loading and reports a failed upload.
                if(response.body() != null && response.body().getData() != null){
                    getView().uploadImgSuccess(true,response.body().getData().url);

                }else {
                    getView().uploadImgSuccess(false,response.body() != null ? response.body().msg : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResult<Url>> call, Throwable t) {
                // onFailure covers transport errors where no reply arrived at all, and unlike a
                // bad reply it also shows a toast.
                getView().hideLoading();
                ToastUtils.showShort(t.getMessage());
                getView().uploadImgSuccess(false,t.getMessage());
            }
        });
    }

    @Override
    public void uploadLicense(String id, String licence) {
        // The licence URL is sent as the single field "url" of the request body that
        // RequestBodyUtils builds from this map.
        HashMap map = new HashMap();
        map.put("url",licence);
        getModel().uploadLicense(id, RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<LisenceInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<LisenceInfo> result) {
                        // The returned LisenceInfo is handed to the view together with the server
                        // message.
                        getView().uploadLicenseSuccess(true,result.msg,result.getData());
                    }


                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // On failure the view is told twice: once through uploadLicenseSuccess
                        // with a null LisenceInfo, and once through showError with the message and
                        // whether it was a network error.
                        getView().uploadLicenseSuccess(false,msg,null);
                        getView().showError(msg,isNetWorkError);
                    }

                });
    }

    @Override
    public void uploadLicenseCode(String id, String code) {
        HashMap map = new HashMap();
        // The licence number goes under key "businessLicense"; only the reply's msg is used, not
        // its data.
        map.put("businessLicense",code);
        getModel().uploadLicenseCode(id,RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().uploadLicenseCodeSuccess(true, result.msg);
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        getView().uploadLicenseCodeSuccess(false, msg);
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
