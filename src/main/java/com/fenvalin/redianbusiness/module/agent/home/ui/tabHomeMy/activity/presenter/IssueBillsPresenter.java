/*
 * Requests one page of bills for the issue-bills view. It packs pageNo and pageSize into a map,
 * turns the map into a request body with RequestBodyUtils, and reports the result through
 * onRebateGrantGet with a success flag.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IIssueBillsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.IssueBillsModel;
import com.fenvalin.redianbusiness.module.entity.Bills;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发放账单
 */

public class IssueBillsPresenter extends BasePresenter<IIssueBillsContract.Model, IIssueBillsContract.View> implements IIssueBillsContract.Presenter {

    @Override
    protected IIssueBillsContract.Model createModel() {
        return new IssueBillsModel();
    }

    @Override
    public void rebateGrantGet(int pageNo,int pageSize) {
        // Both paging values come straight from the caller with no range check.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        getModel().rebateGrantGet(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<List<Bills>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<Bills>>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<Bills>> result) {
                        // Success passes result.getData() to the view with no null check.
                        getView().onRebateGrantGet(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // On failure the view first gets false and a null list, and only then the
                        // error message.
                        getView().onRebateGrantGet(false, null);
                        getView().showError(Message, isNetError);
                    }
                });
    }
}
