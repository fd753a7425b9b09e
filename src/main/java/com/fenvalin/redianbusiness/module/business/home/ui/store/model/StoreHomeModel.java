/*
 * Fetches the merchant's store information for the store home screen by delegating the single
 * getStoreInfo request to the Retrofit service. The returned stream is not subscribed to here; the
 * presenter does that and handles the result.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreHomeContract;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

import io.reactivex.Observable;

public class StoreHomeModel extends BaseModel implements IStoreHomeContract.Model {
    @Override
    public Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo() {
        return RetrofitUtils.getRetrofitService().getStoreInfo();
    }
}
