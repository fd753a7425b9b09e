/*
 * Loads the list of banks for a selection view. getBankList asks BankSelectModel for AuthBankInfo
 * items on the shared RxSchedulers tied to the presenter's lifecycle. It hands the list to the
 * view with true, or false and null when the request fails.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBankSelectContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.BankSelectModel;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;

import java.util.List;

public class BankSelectPresenter
        extends BasePresenter<IBankSelectContract.Model, IBankSelectContract.View>
        implements IBankSelectContract.Presenter {

    @Override
    protected IBankSelectContract.Model createModel() {
        return new BankSelectModel();
    }

    @Override
    public void getBankList() {
        getModel().getBankList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<AuthBankInfo>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<AuthBankInfo>> entityBaseHttpResult) {
                        getView().getBankListSuccess(true, entityBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        // On failure the view gets false and a null list before showError runs,
                        // the reverse of the about and help presenters, so the list handler runs
                        // while no error has been shown yet.
                        getView().getBankListSuccess(false, null);
                        getView().showError(errorMsg, last);
                    }
                });
    }
}
