/*
 * Requests revenue details by forwarding a request body built by the caller to the shared Retrofit
 * service. The returned Observable carries a RevenueDetail and does nothing until a presenter
 * subscribes; every filter field lives in that body.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IRevenueDetailContract;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RevenueDetailModel extends BaseModel implements IRevenueDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<RevenueDetail>> getRevenueList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getRevenueList(body);
    }
}
