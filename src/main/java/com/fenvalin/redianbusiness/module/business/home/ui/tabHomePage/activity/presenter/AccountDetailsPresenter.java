/*
 * Requests one page of settlement records and hands the result to the view.
 * merchantFinanceSettleList packs the paging values into a map and turns that map into a request
 * body. It runs the model's observable through the shared scheduler transformer bound to the
 * lifecycle provider, then subscribes with an observer that calls the view on both success and
 * failure. Each completed request therefore ends in one onMerchantFinanceSettleList call, whose
 * flag tells the two outcomes apart.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IAccountDetailsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.AccountDetailsModel;
import com.fenvalin.redianbusiness.module.entity.Settle;

import java.util.HashMap;
import java.util.List;

public class AccountDetailsPresenter extends BasePresenter<IAccountDetailsContract.Model, IAccountDetailsContract.View>
        implements IAccountDetailsContract.Presenter {
    @Override
    protected IAccountDetailsContract.Model createModel() {
        return new AccountDetailsModel();
    }

    @Override
    public void merchantFinanceSettleList(int pageNum, int pageSize) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The keys pageNum and pageSize are the body field names this request sends.
        // FinancialReconciliationPresenter uses pageNo instead, so the paging key spelling differs
        // between screens.
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        getModel().merchantFinanceSettleList(RequestBodyUtils.getMapRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<Settle>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<Settle>> response) {
                        // Success passes true with the list exactly as received, with no null
                        // check on getData.
                        getView().onMerchantFinanceSettleList(true,response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg,netWorkError);
                        // On failure the error is shown first, and then the list callback gets
                        // false with a null list, so the view must accept null when the flag is
                        // false.
                        getView().onMerchantFinanceSettleList(false,null);
                    }
                });
    }
}
