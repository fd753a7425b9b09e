/*
 * Backs the BusinessSettting screen with three Retrofit calls that keep no state: loading merchant
 * info, uploading an image and saving the settings. Loading and saving return Observables, while
 * the upload returns a plain Call, so the caller starts the two kinds differently.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessSetttingContract;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class BusinessSetttingModel extends BaseModel implements IBusinessSetttingContract.Model {

    @Override
    public Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo() {
        return RetrofitUtils.getRetrofitService().merchantInfo();
    }

    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> body) {
        // Returns an unexecuted Call; the upload happens only when the caller executes or enqueues
        // it, and the same Call cannot be run twice.
        return RetrofitUtils.getRetrofitService().uploadPic(body);
    }

    @Override
    public Observable<BaseHttpResult> businessSetting(RequestBody body) {
        // Declared with the raw BaseHttpResult type, so no payload type is fixed for the response.
        return RetrofitUtils.getRetrofitService().businessSetting(body);
    }
}
