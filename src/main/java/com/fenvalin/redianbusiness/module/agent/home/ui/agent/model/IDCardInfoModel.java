/*
 * Network layer for an ID-card screen: an image upload returned as a Call, then front, back and
 * recommit requests returned as Observables. None of these calls takes an id, and recommit passes
 * no body.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class IDCardInfoModel extends BaseModel implements IIDCardInfoContract.Model {

    /**
     * The Call is returned unexecuted and the presenter enqueues it; Retrofit allows a Call to be
     * executed only once.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult> uploadIDCardFront(RequestBody body) {
        return RetrofitUtils.getRetrofitService().agentUploadIDCardFront(body);
    }

    @Override
    public Observable<BaseHttpResult> uploadIDCardBack(RequestBody body) {
        return RetrofitUtils.getRetrofitService().agentUploadIDCardBack(body);
    }

    @Override
    public Observable<BaseHttpResult> recommit() {
        // Takes no arguments, so nothing from the screen goes into this request.
        return RetrofitUtils.getRetrofitService().agentRecommit();
    }
}
