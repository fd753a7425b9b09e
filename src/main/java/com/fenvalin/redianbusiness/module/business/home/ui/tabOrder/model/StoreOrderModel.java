/*
 * Implements the store order model with one call that forwards the request body to the service
 * from RetrofitUtils and returns its Observable unchanged.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IStoreOrderContract;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class StoreOrderModel extends BaseModel implements IStoreOrderContract.Model {
    @Override
    public Observable<BaseHttpResult<StoreOrder>> getStoreOrderList(RequestBody body) {
        // Adds no threading or error handling, so the subscriber has to supply both.
        return RetrofitUtils.getRetrofitService().getStoreOrderList(body);
    }
}
