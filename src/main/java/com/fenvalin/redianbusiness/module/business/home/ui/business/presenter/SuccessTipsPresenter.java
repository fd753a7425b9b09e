/*
 * Sends two approval submissions, takeout and store, each a model call with no arguments run on
 * lifecycle-bound schedulers with a MyBaseObserver given true. Each reports only a boolean to its
 * own view callback, and the response data is never read. On failure the error is shown first,
 * then the callback gets false.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISuccessTipsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SuccessTipsModel;

public class SuccessTipsPresenter extends BasePresenter<ISuccessTipsContract.Model, ISuccessTipsContract.View> implements ISuccessTipsContract.Presenter {
    @Override
    protected ISuccessTipsContract.Model createModel() {
        return new SuccessTipsModel();
    }

    @Override
    public void takeoutApproveSubmit() {
        // The model call takes no arguments, so the server must work out what to approve from the
        // session.
        getModel().takeoutApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        getView().takeoutApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                        // false is reported after showError, so the view's failure handling runs
                        // after the error is on screen.
                        getView().takeoutApproveSubmitSuccess(false);
                    }
                });
    }

    @Override
    public void storeApproveSubmit() {
        // The model call takes no arguments, mirroring takeoutApproveSubmit with its own view
        // callback.
        getModel().storeApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult t) {
                        getView().storeApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().showError(errorMsg, isNetError);
                        // false is reported after showError, in the same order as the takeout
                        // submission.
                        getView().storeApproveSubmitSuccess(false);
                    }
                });
    }
}
