/*
 * Implements the new-order model by passing every call unchanged to the service from
 * RetrofitUtils. It holds no state and adds no threading or error handling to the returned
 * Observables.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.INewOrderContract;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class NewOrderModel extends BaseModel implements INewOrderContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getOrderList(body);
    }

    @Override
    public Observable<BaseHttpResult<String>> confirmOrder(RequestBody body) {
        return RetrofitUtils.getRetrofitService().confirmOrder(body);
    }

    @Override
    public Observable<BaseHttpResult> confirmMeal(RequestBody body) {
        return RetrofitUtils.getRetrofitService().confirmMeal(body);
    }

    @Override
    public Observable<BaseHttpResult> autoReceiveSet(RequestBody body) {
        // The on/off flag reaches this method already packed into the body.
        return RetrofitUtils.getRetrofitService().autoReceiveSet(body);
    }

    @Override
    public Observable<BaseHttpResult<ReceiveInfo>> getReceiveInfo() {
        // Sends no argument, so the service alone decides whose receive settings are returned.
        return RetrofitUtils.getRetrofitService().getReceiveInfo();
    }
}
