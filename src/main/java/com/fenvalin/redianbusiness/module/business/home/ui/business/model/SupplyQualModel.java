/*
 * Uploads qualification images as multipart parts through a Retrofit Call and posts a caller-built
 * JSON body of proofs through uploadProofList. Neither method changes its argument or keeps state.
 * The Call runs only when executed or enqueued, and the Observable only when subscribed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyQualContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SupplyQualModel extends BaseModel implements ISupplyQualContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult> uploadProofList(RequestBody json) {
        return RetrofitUtils.getRetrofitService().uploadProofList(json);
    }
}
