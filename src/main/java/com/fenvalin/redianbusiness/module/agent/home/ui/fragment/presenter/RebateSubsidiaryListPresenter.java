/*
 * Loads one page of rebate detail records and reports it to the view. rebateMonthDetailGet puts
 * the month flag and the paging numbers into a map and turns it into a request body. It gets the
 * call from the model, applies schedulers tied to the lifecycle provider, and subscribes. Success
 * or failure is then passed to the view's onRebateMonthDetailGet.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.contract.IRebateSubsidiaryListContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.model.RebateSubsidiaryListModel;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import java.util.HashMap;
import java.util.Map;

/**
 * 返利流水列表
 */
public class RebateSubsidiaryListPresenter extends BasePresenter<IRebateSubsidiaryListContract.Model, IRebateSubsidiaryListContract.View>
        implements IRebateSubsidiaryListContract.Presenter {

    @Override
    protected IRebateSubsidiaryListContract.Model createModel() {
        return new RebateSubsidiaryListModel();
    }

    @Override
    public void rebateMonthDetailGet(boolean lastMonth, int pageNo, int pageSize) {
        // The map keys become the field names in the request body, and each value keeps its
        // boolean or int type.
        Map<String, Object> map = new HashMap<>();
        map.put("lastMonth", lastMonth);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Binding the schedulers to the lifecycle provider ties the request to the view's
        // lifecycle.
        getModel().rebateMonthDetailGet(RequestBodyUtils.getMapRequestBody(map)).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new MyBaseObserver<RebateSubsidiary>(getView(), true) {
            @Override
            public void onSuccess(BaseHttpResult<RebateSubsidiary> result) {
                RebateSubsidiaryListPresenter.this.getView().onRebateMonthDetailGet(true, result.getData());
            }

            @Override
            public void onFailure(String message, boolean showPage) {
                // The view hears of the failure first, so it can end the refresh with an empty
                // page. showError then gets the message and the showPage flag from the observer.
                RebateSubsidiaryListPresenter.this.getView().onRebateMonthDetailGet(false, null);
                RebateSubsidiaryListPresenter.this.getView().showError(message, showPage);
            }
        });
    }

}
