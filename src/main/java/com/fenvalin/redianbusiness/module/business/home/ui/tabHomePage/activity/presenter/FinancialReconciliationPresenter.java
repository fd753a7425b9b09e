/*
 * Requests one page of finance reconciliation data and gives the FinanceCheck result to the view.
 * merchantFinanceMsg puts the paging pair into a map and turns it into a request body. It then
 * composes the shared scheduler transformer bound to the lifecycle provider and subscribes.
 * Success forwards the data to onMerchantFinanceMsg, while failure only shows the error.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinancialReconciliationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.FinancialReconciliationModel;
import com.fenvalin.redianbusiness.module.entity.FinanceCheck;

import java.util.HashMap;

public class FinancialReconciliationPresenter extends BasePresenter<IFinancialReconciliationContract.Model, IFinancialReconciliationContract.View>
        implements IFinancialReconciliationContract.Presenter {
    @Override
    protected IFinancialReconciliationContract.Model createModel() {
        return new FinancialReconciliationModel();
    }

    @Override
    public void merchantFinanceMsg(int pageNo, int pageSize) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The page key here is pageNo, while AccountDetailsPresenter sends pageNum. Renaming this
        // key to match would change the body this request sends.
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        getModel().merchantFinanceMsg(RequestBodyUtils.getMapRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<FinanceCheck>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<FinanceCheck> baseHttpResult) {
                        // Unlike the list screens, there is no success flag: the view gets only
                        // the data, unchecked for null, and receives no callback on failure.
                        getView().onMerchantFinanceMsg(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
