/*
 * Sends the shop-info form and its images and reads the current auth status. upload posts a
 * caller-built JSON body, uploadImg returns a Retrofit Call for multipart image parts, and
 * getAuthStatus fetches AuthInfo; the Observables send only on subscription.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopInfoContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ShopInfoModel extends BaseModel implements IShopInfoContract.Model {
    @Override
    public Observable<BaseHttpResult> upload(RequestBody json) {
        // Posts to the service's uploadShopInfo, unlike SupplyShopInfoModel, which uses
        // supplyShopInfo.
        return RetrofitUtils.getRetrofitService().uploadShopInfo(json);
    }

    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }
}
