/*
 * Sends a prepared shop-info RequestBody for the given business id through the shared Retrofit
 * service. It returns an Observable that sends nothing until the presenter subscribes to it.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopInfoContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ShopInfoModel extends BaseModel implements IShopInfoContract.Model {

    @Override
    public Observable<BaseHttpResult> upload(String businessId, RequestBody body) {
        return RetrofitUtils.getRetrofitService().uploadShopInfo(businessId,body);
    }
}
