/*
 * Handles the agreement-signing step: fetching the agreement picture as a String, uploading an
 * image through a multipart Retrofit Call, and posting agreement data as a JSON body. Each method
 * forwards to the Retrofit service and keeps no state, so any ordering between upload and submit
 * lies with the caller.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISignAgreementContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SignAgreementModel extends BaseModel implements ISignAgreementContract.Model {
    @Override
    public Observable<BaseHttpResult<String>> getAgreementPic() {
        return RetrofitUtils.getRetrofitService().getAgreementPic();
    }

    @Override
    public Observable<BaseHttpResult> uploadAgreementPic(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadAgreementPic(json);
    }

    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }
}
