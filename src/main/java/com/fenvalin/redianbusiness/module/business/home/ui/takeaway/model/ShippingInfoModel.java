/*
 * Groups the delivery settings calls: one read of DeliveryInfo and three writes, for delivery
 * info, delivery cost and delivery type. Each write takes its own prebuilt body. The class holds
 * no state and transforms nothing; every method returns the service observable for the presenter
 * to subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShippingInfoContract;
import com.fenvalin.redianbusiness.module.entity.DeliveryInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ShippingInfoModel extends BaseModel implements IShippingInfoContract.Model {

    @Override
    public Observable<BaseHttpResult<DeliveryInfo>> getDeliveryInfo() {
        return RetrofitUtils.getRetrofitService()
                .deliveryInfo()
               ;
    }

    /**
     * The three write methods share a signature, so passing a body to the wrong one still
     * compiles; the body is not checked here.
     */
    @Override
    public Observable<BaseHttpResult> modifyDeliveryInfo(RequestBody body) {
        return RetrofitUtils.getRetrofitService()
                .modifyDeliveryInfo(body)
                ;
    }

    @Override
    public Observable<BaseHttpResult> deliveryCostTare(RequestBody body) {
        return RetrofitUtils.getRetrofitService()
                .deliveryCostTare(body)
                ;
    }

    @Override
    public Observable<BaseHttpResult> modifyDeliveryType(RequestBody body) {
        return RetrofitUtils.getRetrofitService()
                .modifyDeliveryType(body)
                ;
    }
}
