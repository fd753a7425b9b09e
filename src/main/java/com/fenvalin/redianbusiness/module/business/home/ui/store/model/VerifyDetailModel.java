/*
 * Looks up and redeems coupons for the verification screen through the Retrofit service. A coupon
 * can be looked up in two ways, by an order number or by a typed coupon code, and both yield the
 * same ShopCouponInfo shape; verifyCouponCode then sends a caller-built body. Every method just
 * returns the service's stream.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IVerifyDetailContract;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VerifyDetailModel extends BaseModel implements IVerifyDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDetailByScan(String orderNo) {
        return RetrofitUtils.getRetrofitService().getVerifyDeatilByScan(orderNo);
    }

    @Override
    public Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDetailByInput(String couponCode) {
        return RetrofitUtils.getRetrofitService().getVerifyDeatilByInput(couponCode);
    }

    @Override
    public Observable<BaseHttpResult> verifyCouponCode(RequestBody body) {
        return RetrofitUtils.getRetrofitService().verifyCouponCode(body);
    }
}
