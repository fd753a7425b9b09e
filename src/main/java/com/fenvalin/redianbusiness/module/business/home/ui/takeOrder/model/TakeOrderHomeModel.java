/*
 * Loads the merchant's in-store info for the ordering home screen through one call to the shared
 * Retrofit service that takes no arguments. It returns the Observable unsubscribed, so the
 * presenter controls threading and lifecycle.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ITakeOrderHomeContract;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

import io.reactivex.Observable;

public class TakeOrderHomeModel extends BaseModel implements ITakeOrderHomeContract.Model {
    @Override
    public Observable<BaseHttpResult<MerchantInStoreInfo>> getStoreInfo() {
        return RetrofitUtils.getRetrofitService().getStoreInfo();
    }
}
