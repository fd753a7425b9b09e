/*
 * Manages one salesclerk's menu permissions, keyed by accountId: it fetches the menu list, changes
 * the enabled state for a set of menu ids, and deletes the clerk. Each method builds a request,
 * pipes it through RxSchedulers.applySchedulers with the lifecycle provider, and reports to the
 * view, with every failure going to showError. Only getMenuListResult carries data back. The
 * update and delete callbacks take no arguments, so any refresh after a change is the view's job.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkSettingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SalesclerkSettingModel;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

import java.util.HashMap;
import java.util.List;

public class SalesclerkSettingPresenter extends BasePresenter<ISalesclerkSettingContract.Model, ISalesclerkSettingContract.View>
        implements ISalesclerkSettingContract.Presenter {
    @Override
    protected ISalesclerkSettingContract.Model createModel() {
        return new SalesclerkSettingModel();
    }

    @Override
    public void getMenuList(String accountId) {
        // accountId goes straight to the model here, whereas updateMenuList wraps its arguments in
        // a request body built from a map.
        getModel().getMenuListResult(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<SalesclerkAuthorityMenu>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<SalesclerkAuthorityMenu> result) {
                        getView().getMenuListResult(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }

    @Override
    public void updateMenuList(String accountId, int enable, List<String> ids) {
        // One call applies a single enable value to every id in ids, so enabling some menus and
        // disabling others takes two calls; an empty ids list still sends a request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("enable", enable);
        map.put("ids", ids);

        getModel().updateMenuList(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().updateMenuListResult();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }

    @Override
    public void deleteSalesclerk(String accountId) {
        // Like getMenuList, this passes only the accountId to the model and reports success
        // without data, leaving the view to drop the deleted clerk.
        getModel().deleteSalesclerk(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().deleteSalesclerkResult();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }
}
