/*
 * Implements the order list model by passing each call straight to the service that
 * RetrofitUtils.getRetrofitService() returns. Each method fetches the service again on every call
 * and holds no state of its own. No scheduling, mapping or error handling is added, so callers get
 * the service's Observable as it is and must subscribe to it themselves.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.ICommonOrderContract;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.RefundGoodsInfo;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Holds no fields, so a single instance can be shared by any number of calls.
 */
public class CommonOrderModel extends BaseModel implements ICommonOrderContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getOrderList(body);
    }

    @Override
    public Observable<BaseHttpResult<VirtualMobileInfo>> getCustomerVirtualMobile(int callPlatform, String orderId) {
        // Passes callPlatform and orderId in the same order the caller gave them.
        return RetrofitUtils.getRetrofitService().getCustomerVirtualMobile(callPlatform, orderId);
    }

    @Override
    public Observable<BaseHttpResult> approve(RequestBody body) {
        return RetrofitUtils.getRetrofitService().approve(body);
    }

    @Override
    public Observable<BaseHttpResult<RefundGoodsInfo>> getRefundGoods(String refundNo) {
        // Looks up by refund number, not by order id, as simpleRefundDetail does.
        return RetrofitUtils.getRetrofitService().getRefundGoods(refundNo);
    }

    @Override
    public Observable<BaseHttpResult<String>> confirmOrder(RequestBody body) {
        // Unlike confirmMeal, the result carries a String payload.
        return RetrofitUtils.getRetrofitService().confirmOrder(body);
    }

    @Override
    public Observable<BaseHttpResult> confirmMeal(RequestBody body) {
        return RetrofitUtils.getRetrofitService().confirmMeal(body);
    }

    @Override
    public Observable<BaseHttpResult> reassignRider(RequestBody body) {
        return RetrofitUtils.getRetrofitService().reassignRider(body);
    }

    @Override
    public Observable<BaseHttpResult> cancelOrder(RequestBody body) {
        return RetrofitUtils.getRetrofitService().cancelOrder(body);
    }

    @Override
    public Observable<BaseHttpResult<SimpleRefundDetail>> simpleRefundDetail(String refundNo) {
        return RetrofitUtils.getRetrofitService().simpleRefundDetail(refundNo);
    }

    @Override
    public Observable<BaseHttpResult<OrderInfo.ResultListBean>> refreshOneOrder(String orderId) {
        // Fetches one order by its id, for refreshing a single row instead of reloading the whole
        // page.
        return RetrofitUtils.getRetrofitService().refreshOneOrder(orderId);
    }

    /**
     * The body is passed on unchanged.
     */
    @Override
    public Observable<BaseHttpResult> merchantArrived(RequestBody body) {
        return RetrofitUtils.getRetrofitService().merchantArrived(body);
    }
}
