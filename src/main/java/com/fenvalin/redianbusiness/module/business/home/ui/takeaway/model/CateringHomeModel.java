/*
 * Fetches merchant info by returning the service's merchantInfo observable without transforming
 * it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICateringHomeContract;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;

import io.reactivex.Observable;

public class CateringHomeModel extends BaseModel implements ICateringHomeContract.Model {
    /**
     * ShopFitmentModel.getMerchantInfo makes the same call, so a change to its result type affects
     * both screens.
     */
    @Override
    public Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo() {
        return RetrofitUtils.getRetrofitService()
                .merchantInfo()
                ;
    }
}
