/*
 * Loads the system information list for the about-us view. createModel supplies an AboutUsModel,
 * and getSystemInfo composes the model's request with the scheduler transform bound to the
 * presenter's lifecycle provider, then reports the outcome to the view through
 * getSystemInfoSuccess.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.AboutUsModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

/**
 * 关于我们Presenter
 */

public class AboutUsPresenter extends BasePresenter<IAboutUsContract.Model, IAboutUsContract.View> implements IAboutUsContract.Presenter {

    @Override
    protected IAboutUsContract.Model createModel() {
        return new AboutUsModel();
    }

    @Override
    public void getSystemInfo() {
        getModel().getSystemInfo()
                .compose(RxSchedulers.<BaseHttpResult<List<SystemResult>>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> result) {
                        // On success the view gets true and the list exactly as the response
                        // carries it, with no null or empty check here.
                        getView().getSystemInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // The error message is shown first, before the view's result callback
                        // runs.
                        getView().showError(Message, isNetError);
                        // Failure still ends in getSystemInfoSuccess, with false and a null list.
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }
}
