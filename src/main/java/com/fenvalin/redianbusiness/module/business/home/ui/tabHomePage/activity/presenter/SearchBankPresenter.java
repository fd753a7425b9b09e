/*
 * Looks up banks for a city and keyword, and bank types for a bank name, reporting each list to
 * the view. Both methods pass their arguments to the model as plain parameters, compose the shared
 * scheduler transformer bound to the lifecycle provider, and subscribe. They differ in the
 * observer's second argument, true for banks and false for types, and in how a failure reaches the
 * view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISearchBankContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.SearchBankModel;
import com.fenvalin.redianbusiness.module.entity.BankInfo;
import com.fenvalin.redianbusiness.module.entity.BankType;

import java.util.List;

public class SearchBankPresenter extends BasePresenter<ISearchBankContract.Model, ISearchBankContract.View>
        implements ISearchBankContract.Presenter {
    @Override
    protected ISearchBankContract.Model createModel() {
        return new SearchBankModel();
    }

    @Override
    public void getBankList(String cityId, String keyword) {
        getModel().getBankList(cityId, keyword)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<BankInfo>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<BankInfo>> baseHttpResult) {
                        // getBankListSuccess has no flag, so a null argument is the only sign of
                        // failure; a success whose data is null looks the same to the view.
                        getView().getBankListSuccess(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // Null is sent before showError is called, so the list callback runs ahead
                        // of the error display.
                        getView().getBankListSuccess(null);
                        getView().showError(msg, netWorkError);
                    }
                });
    }

    @Override
    public void getBankTypeList(String bankName) {
        getModel().getBankTypeList(bankName)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<BankType>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<BankType>> baseHttpResult) {
                        // Bank types use an explicit flag instead, so a failure, reported as false
                        // with null, stays distinct from a success that carries null data.
                        getView().getBankTypeListSuccess(true, baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // As with the bank list, the failed result reaches the view before the
                        // error is shown.
                        getView().getBankTypeListSuccess(false, null);
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
