/*
 * Defines the contract for reading delivery info and changing three delivery settings: type,
 * minimum cost and cost rate. Each setter is a separate model call that takes a RequestBody. Each
 * has its own view callback with a success flag, so the view can tell which change succeeded.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.DeliveryInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IShippingInfoContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<DeliveryInfo>> getDeliveryInfo();
        Observable<BaseHttpResult> modifyDeliveryType(RequestBody requestBody);
        Observable<BaseHttpResult> modifyDeliveryInfo(RequestBody requestBody);
        Observable<BaseHttpResult> deliveryCostTare(RequestBody requestBody);
    }

    interface View extends IView {
        void getDeliveryInfoSuccess(boolean success, DeliveryInfo deliveryInfo);
        void modifyDeliveryTypeSuccess(boolean success);
        void modifyDeliveryInfoSuccess(boolean success);
        /**
         * Reports on deliveryCostTare, the rate setter, separately from modifyDeliveryInfoSuccess,
         * which reports the minimum-cost change.
         */
        void deliveryCostTareSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getDeliveryInfo();
        /**
         * Setters take plain values: an int type, a minimum cost and a cost rate, both as
         * Strings. The presenter wraps each into the RequestBody the model expects.
         */
        void modifyDeliveryType(int deliveryType);
        void modifyDeliveryInfo(String deliveryCostMin);
        void deliveryCostTare(String deliveryCostRate);
    }

}
