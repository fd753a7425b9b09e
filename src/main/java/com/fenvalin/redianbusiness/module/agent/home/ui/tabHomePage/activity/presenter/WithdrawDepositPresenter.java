/*
 * Drives the withdrawal screen by creating a WithdrawDepositModel and routing the view's requests
 * through it. Each method takes the Model's Observable, composes it with RxSchedulers bound to
 * this presenter's lifecycle provider, and subscribes a MyBaseObserver. That observer hands the
 * response data to a View callback on success and passes the message to showError on failure. The
 * callbacks call getView() again when they fire instead of keeping a reference from subscribe
 * time.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDepositContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model.WithdrawDepositModel;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawDepositPresenter extends BasePresenter<IWithdrawDepositContract.Model, IWithdrawDepositContract.View> implements IWithdrawDepositContract.Presenter {

    @Override
    protected IWithdrawDepositContract.Model createModel() {
        // BasePresenter obtains its model through this factory, so getModel() returns the instance
        // created here.
        return new WithdrawDepositModel();
    }

    @Override
    public void checkWithdrawMoney(String storeId) {
        // The store id goes to the model as it is, and the result data is handed to the view
        // without inspection.
        getModel().checkWithdrawMoney(storeId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<WithdrawInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawInfo> bean) {
                        getView().checkWithdrawMoneyResult(bean.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message, isNetWorkError);
                    }
                });
    }

    @Override
    public void withdrawDeposit(BigDecimal money) {
        // The request body has a single "money" entry, and the BigDecimal is stored as-is, so how
        // it is serialized is left to RequestBodyUtils.getMapRequestBody.
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        getModel().withdrawDeposit(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult bean) {
                        // The response body is ignored, so the view only learns that the call
                        // succeeded.
                        getView().withdrawDepositResult();
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Failures are forwarded unchanged, including the flag that separates
                        // network errors from other errors.
                        getView().showError(message, isNetWorkError);
                    }
                });
    }
}
