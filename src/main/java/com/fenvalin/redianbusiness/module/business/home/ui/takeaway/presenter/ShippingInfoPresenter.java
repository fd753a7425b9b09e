/*
 * Loads and edits delivery settings: it reads the delivery info and separately sets the minimum
 * delivery cost, the delivery cost rate and the delivery type. Each write wraps one value in a map
 * under its field name, converts it with RequestBodyUtils.getMapRequestBody and sends it through
 * ShippingInfoModel. Every request is composed with applySchedulers and the lifecycle provider.
 * Each method reports a boolean flag to its own view callback, and on failure follows it with
 * showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShippingInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ShippingInfoModel;
import com.fenvalin.redianbusiness.module.entity.DeliveryInfo;

import java.util.HashMap;
import java.util.Map;

public class ShippingInfoPresenter extends BasePresenter<IShippingInfoContract.Model, IShippingInfoContract.View> implements IShippingInfoContract.Presenter {
    @Override
    protected IShippingInfoContract.Model createModel() {
        return new ShippingInfoModel();
    }

    @Override
    public void getDeliveryInfo() {
        getModel().getDeliveryInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<DeliveryInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<DeliveryInfo> t) {
                        // The data is passed as returned, possibly null, without a super.onSuccess
                        // call.
                        getView().getDeliveryInfoSuccess(true, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // On failure the view first gets false with null info, then showError with
                        // the message and network flag.
                        getView().getDeliveryInfoSuccess(false, null);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void modifyDeliveryInfo(String deliveryCostMin) {
        Map<String, Object> map = new HashMap<>();
        // The minimum cost is sent as the caller's string under deliveryCostMin, with no parsing
        // or range check here.
        map.put("deliveryCostMin", deliveryCostMin);
        getModel().modifyDeliveryInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        getView().modifyDeliveryInfoSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().modifyDeliveryInfoSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void deliveryCostTare(String deliveryCostRate) {
        // The value goes under the key deliveryCostRate; the request carries this key, not the
        // method name.
        Map<String, Object> map = new HashMap<>();
        map.put("deliveryCostRate", deliveryCostRate);
        getModel().deliveryCostTare(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        getView().deliveryCostTareSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().deliveryCostTareSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void modifyDeliveryType(int deliveryType) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other two writes, the type is an int, so it goes into the map as an Integer
        // rather than a string.
        map.put("deliveryType", deliveryType);
        getModel().modifyDeliveryType(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        // A successful write only reports the flag; the response body is not read.
                        getView().modifyDeliveryTypeSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().modifyDeliveryTypeSuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
