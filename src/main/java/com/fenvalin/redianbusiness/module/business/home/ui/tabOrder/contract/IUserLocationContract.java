/*
 * Declares the roles for showing a rider's location. Presenter and model both take an order id,
 * the model returns a DriverInfo inside an Observable of BaseHttpResult, and the View receives it
 * through resultDriverLocation.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.DriverInfo;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface IUserLocationContract {
    interface View extends IView {
        void resultDriverLocation(DriverInfo driverInfo);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult<DriverInfo>> getDriverLocation(@Query("orderId") String orderId);
    }

    interface Presenter extends IPresenter<View> {

        void getDriverLocation(@Query("orderId") String orderId);
    }
}
