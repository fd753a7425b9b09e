/*
 * Lists salesclerks and adds new ones for a management screen. Both methods send a request through
 * the model from createModel, pass it through RxSchedulers.applySchedulers with the presenter's
 * lifecycle provider, and report back through view callbacks. The list comes back as a
 * SalesclerkInfo, while an addition returns only a bare addSalesclerkResult signal. Failures from
 * either call reach the view's showError. The two calls share no state, so adding a clerk does not
 * refresh the list; the view has to call getSalesclerkList again to see the new entry.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SalesclerkManageModel;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;

import java.util.HashMap;

public class SalesclerkManagePresenter extends BasePresenter<ISalesclerkManageContract.Model, ISalesclerkManageContract.View>
        implements ISalesclerkManageContract.Presenter {
    @Override
    protected ISalesclerkManageContract.Model createModel() {
        return new SalesclerkManageModel();
    }

    @Override
    public void getSalesclerkList() {
        // Unlike addSalesclerk, this call sends no parameters, so the model alone decides which
        // clerks come back.
        getModel().getSalesclerkList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SalesclerkInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<SalesclerkInfo> result) {
                        getView().getSalesclerkListResult(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }

    @Override
    public void addSalesclerk(String mobile, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("name", name);

        getModel().addSalesclerk(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().addSalesclerkResult();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }
}
