/*
 * Asks WorkSpaceModel for an Integer order count filtered by order type. It packs the type into a
 * one-entry string map, turns that map into a request body and runs the call through the
 * lifecycle-bound schedulers.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWorkSpaceContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.WorkSpaceModel;

import java.util.HashMap;
import java.util.Map;

public class WorkSpacePresenter extends BasePresenter<IWorkSpaceContract.Model, IWorkSpaceContract.View>
        implements IWorkSpaceContract.Presenter {

    @Override
    protected IWorkSpaceContract.Model createModel() {
        return new WorkSpaceModel();
    }

    @Override
    public void getOrderNum(int orderType) {
        // The initial capacity is 1 because exactly one key is ever stored.
        Map<String, String> params = new HashMap<>(1);
        // The map holds only strings, so the int is turned into text by concatenation: for
        // example, 3 becomes "3".
        params.put("orderType", "" + orderType);
        getModel().getOrderNum(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Integer>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Integer> baseHttpResult) {
                        // Only the base observer's success handling runs, and no view method is
                        // called with the count here.
                        super.onSuccess(baseHttpResult);
                    }

                    @Override
                    public void onFailure(String msg, boolean network) {

                    }
                });
    }
}
