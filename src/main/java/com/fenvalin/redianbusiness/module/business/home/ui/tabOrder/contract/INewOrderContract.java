/*
 * Declares the roles for the new-order screen. The presenter loads new orders, confirms an order
 * or its meal, switches automatic order taking on or off, and reads the receive settings. The
 * model sends request bodies and returns Observables of BaseHttpResult, and the View takes the
 * results through its result callbacks.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface INewOrderContract {
    interface View extends IView {
        void resultNewOrderInfo(OrderInfo orderInfo);

        /**
         * Takes the same tagPosition that confirmOrder and confirmMeal take, together with a
         * message.
         */
        void resultConfirm(int tagPosition, String msg);

        void resultGetReceiveInfo(ReceiveInfo receiveInfo);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body);

        Observable<BaseHttpResult<String>> confirmOrder(RequestBody body);

        Observable<BaseHttpResult> confirmMeal(RequestBody body);

        Observable<BaseHttpResult> autoReceiveSet(RequestBody body);

        Observable<BaseHttpResult<ReceiveInfo>> getReceiveInfo();
    }

    interface Presenter extends IPresenter<View> {

        void getNewOrderInfo();

        void confirmOrder(int tagPosition, RequestBody body);

        void confirmMeal(int tagPosition, RequestBody body);

        /**
         * Takes a plain boolean, while the model's autoReceiveSet takes a RequestBody, so the
         * presenter has to convert the flag into a body.
         */
        void autoReceiveSet(boolean isAutoPlaceOrder);

        void getReceiveInfo();
    }
}
