/*
 * Loads one page of salesclerk log entries for a view. getSalesclerkLog packs the page number, a
 * fixed page size and a verification time into a map, turns it into a request body, and hands it
 * to the model built in createModel. The reply reaches the view as a SalesclerkLog through
 * getSalesclerkLogResult on success, or through showError on failure, so the view has to implement
 * both callbacks.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkLogContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SalesclerkLogModel;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;

import java.util.HashMap;

public class SalesclerkLogPresenter extends BasePresenter<ISalesclerkLogContract.Model, ISalesclerkLogContract.View>
        implements ISalesclerkLogContract.Presenter {
    @Override
    protected ISalesclerkLogContract.Model createModel() {
        return new SalesclerkLogModel();
    }

    @Override
    public void getSalesclerkLog(int pageNo, long verificationTime) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("pageNo", pageNo);
        // Page size is fixed at 10 here; callers can vary only pageNo and verificationTime.
        map.put("pageSize", 10);
        map.put("verificationTime", verificationTime);

        getModel().getSalesclerkLog(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SalesclerkLog>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<SalesclerkLog> result) {
                        // result.getData() is handed on as is, with no null check in this method.
                        getView().getSalesclerkLogResult(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }
}
