/*
 * Loads paged withdrawal records through WithdrawRecordModel and sends the result to the view. The
 * page size is fixed here, and the response follows the same lifecycle-bound scheduling and
 * success-or-error routing as the other withdrawal presenters.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawRecordContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model.WithdrawRecordModel;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

public class WithdrawRecordPresenter extends BasePresenter<IWithdrawRecordContract.Model, IWithdrawRecordContract.View> implements IWithdrawRecordContract.Presenter {

    @Override
    protected IWithdrawRecordContract.Model createModel() {
        return new WithdrawRecordModel();
    }

    @Override
    public void getWithdrawRecord(int page) {
        // Only the page number comes from the caller. For example, getWithdrawRecord(2) asks the
        // model for page 2 with a page size of 10.
        getModel().getWithdrawRecord(page, 10)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<WithdrawRecord>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<WithdrawRecord> bean) {
                        // The whole payload is handed to the view, and the presenter keeps no
                        // record of which pages it has already loaded.
                        getView().getWithdrawRecordResult(bean.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // Errors go to the shared showError callback together with the
                        // network-error flag.
                        getView().showError(msg, isNetWorkError);
                    }
                });
    }
}
