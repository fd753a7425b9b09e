/*
 * Serves the shop fitment screen: uploading images through a Retrofit Call, reading merchant and
 * in-store info, and submitting changes through modifyPost. Uploads return a Call while the rest
 * return observables, so the caller handles two different async styles.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShopFitmentContract;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ShopFitmentModel extends BaseModel implements IShopFitmentContract.Model {

    /**
     * Same uploadPic call as CreateGoodsModel; the returned Call runs once, when the caller
     * executes or enqueues it.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> par) {
        return RetrofitUtils.getRetrofitService().uploadPic(par);
    }

    @Override
    public Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo() {
        return RetrofitUtils.getRetrofitService()
                .merchantInfo()
                ;
    }

    /**
     * modifyPost forwards to the service's topPicsModify, so the contract name and the endpoint
     * name differ.
     */
    @Override
    public Observable<BaseHttpResult> modifyPost(RequestBody body) {
        return RetrofitUtils.getRetrofitService()
                .topPicsModify(body)
                ;
    }

    @Override
    public Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo() {
        return RetrofitUtils.getRetrofitService()
                .getStoreInfo()
                ;
    }
}
