/*
 * Presents a business-registration screen's three server calls: loading system info, submitting a
 * takeout approval and submitting a store approval. Each method takes an observable from the
 * model, composes it with RxSchedulers using the presenter's lifecycle provider, and subscribes
 * with a MyBaseObserver bound to the view. The outcome goes back through one view callback with a
 * success flag, so the view handles both branches in one method. On failure, showError runs before
 * that callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IBusinessRegisterContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.BusinessRegisterModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class BusinessRegisterPresenter extends BasePresenter<IBusinessRegisterContract.Model, IBusinessRegisterContract.View> implements IBusinessRegisterContract.Presenter {
    @Override
    protected IBusinessRegisterContract.Model createModel() {
        return new BusinessRegisterModel();
    }

    /**
     * On failure the view gets false with a null list, so getSystemInfoSuccess must check the flag
     * before reading the data.
     */
    @Override
    public void getSystemInfo() {
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> result) {
                        // result.getData() is passed on as is, so an empty or null list from the
                        // server reaches the view unchanged.
                        getView().getSystemInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        getView().getSystemInfoSuccess(false,null);
                    }

                });
    }

    @Override
    public void takeoutApproveSubmit() {
        // The submit callback fires on both success and failure, with false on failure after
        // showError.
        getModel().takeoutApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    // Only the flag reaches the view, and the response body is not read.
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().takeoutApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        getView().takeoutApproveSubmitSuccess(false);
                    }

                });
    }

    /**
     * This follows takeoutApproveSubmit: showError runs before storeApproveSubmitSuccess(false),
     * and the presenter adds no arguments to the request.
     */
    @Override
    public void storeApproveSubmit() {
        getModel().storeApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().storeApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        getView().storeApproveSubmitSuccess(false);
                    }
                });
    }


}
