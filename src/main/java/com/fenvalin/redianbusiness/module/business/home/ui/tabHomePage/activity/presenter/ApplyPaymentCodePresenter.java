/*
 * Fetches the merchant's authorization status and passes only its authStatus field to the view.
 * getAuthInfo subscribes to the model's getAuthStatus stream through the shared scheduler
 * transformer bound to the lifecycle provider. A successful response with no data produces no view
 * callback at all, and a failure only shows the error, so getApplyResult is never called in either
 * case.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IApplyPaymentCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.ApplyPaymentCodeModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

public class ApplyPaymentCodePresenter extends BasePresenter<IApplyPaymentCodeContract.Model, IApplyPaymentCodeContract.View>
        implements IApplyPaymentCodeContract.Presenter {
    @Override
    protected IApplyPaymentCodeContract.Model createModel() {
        return new ApplyPaymentCodeModel();
    }

    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> baseHttpResult) {
                        // Guards against a response whose data is null; without this check,
                        // reading authStatus would throw a NullPointerException.
                        if (baseHttpResult.getData() != null) {
                            getView().getApplyResult(baseHttpResult.getData().authStatus);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // Unlike the list screens, no result callback follows the error here.
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
