/*
 * Implements the store-info contract's model with two Retrofit calls: uploading an image as
 * multipart parts and saving the basic store info from a prebuilt body.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreInfoContract;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingStoreInfoModel extends BaseModel implements ISettingStoreInfoContract.Model{

    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> body) {
        // Uses the same uploadPic service call as the BusinessSettting model; the returned Call
        // stays unexecuted until the caller runs it, once.
        return RetrofitUtils.getRetrofitService().uploadPic(body);
    }

    @Override
    public Observable<BaseHttpResult> basicInfoSet(RequestBody body) {
        // Returns the raw BaseHttpResult, so no payload type is fixed.
        return RetrofitUtils.getRetrofitService().basicInfoSet(body);
    }
}
