/*
 * Implements the rider location lookup by forwarding the order id to the service from
 * RetrofitUtils and returning its Observable of DriverInfo unchanged.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUserLocationContract;
import com.fenvalin.redianbusiness.module.entity.DriverInfo;

import io.reactivex.Observable;

public class UserLocationModel extends BaseModel implements IUserLocationContract.Model {

    @Override
    public Observable<BaseHttpResult<DriverInfo>> getDriverLocation(String orderId) {
        return RetrofitUtils.getRetrofitService().getDriverLocation(orderId);
    }
}
