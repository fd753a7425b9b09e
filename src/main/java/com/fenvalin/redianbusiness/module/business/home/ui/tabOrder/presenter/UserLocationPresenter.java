/*
 * Loads the driver location for one order and hands it to the view. The request comes from a
 * UserLocationModel and runs through RxSchedulers.applySchedulers with the presenter's lifecycle
 * provider. A MyBaseObserver routes the outcome back into
 * IUserLocationContract.View.resultDriverLocation.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUserLocationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.UserLocationModel;
import com.fenvalin.redianbusiness.module.entity.DriverInfo;

public class UserLocationPresenter extends BasePresenter<IUserLocationContract.Model, IUserLocationContract.View>
        implements IUserLocationContract.Presenter {

    @Override
    protected IUserLocationContract.Model createModel() {
        // This UserLocationModel is the kind of model that getDriverLocation reaches through
        // getModel().
        return new UserLocationModel();
    }

    /**
     * Fetches the location for orderId and hands it to the view. A success with null data makes no
     * callback, but any failure calls resultDriverLocation(null), so the view must accept null.
     */
    @Override
    public void getDriverLocation(String orderId) {
        getModel().getDriverLocation(orderId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<DriverInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<DriverInfo> baseHttpResult) {
                        // The base observer's success handling runs first, before the view is
                        // given any data.
                        super.onSuccess(baseHttpResult);
                        if (baseHttpResult.getData() != null) {
                            getView().resultDriverLocation(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean network) {
                        // Both msg and the network flag are dropped, so the view gets the same
                        // null for a server error and for a network error.
                        getView().resultDriverLocation(null);
                    }
                });
    }
}
