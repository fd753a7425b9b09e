/*
 * Forwards the ID-card steps to the Retrofit service: a shared multipart image upload, three
 * separate JSON uploads for the front, back and in-hand photos, a recommit call and a fetch of the
 * current AuthInfo. Nothing is sent until a returned Call is executed or an Observable is
 * subscribed. The model keeps no state, so the presenter sets the order of the steps.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IIDCardInfoContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class IDCardInfoModel extends BaseModel implements IIDCardInfoContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult> uploadIDCardFront(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadIDCardFront(json);
    }

    @Override
    public Observable<BaseHttpResult> uploadIDCardBack(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadIDCardBack(json);
    }

    @Override
    public Observable<BaseHttpResult> uploadIDCardInhand(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadIDCardInhand(json);
    }

    @Override
    public Observable<BaseHttpResult> recommit() {
        // Takes no body; it sends a bare request to the recommit endpoint.
        return RetrofitUtils.getRetrofitService().recommit();
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }
}
