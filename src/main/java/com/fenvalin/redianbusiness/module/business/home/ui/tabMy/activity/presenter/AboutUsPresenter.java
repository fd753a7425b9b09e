/*
 * Fetches the system info list for the about-us view. getSystemInfo asks AboutUsModel, which
 * createModel supplies, for SystemResult items and runs the stream on the shared RxSchedulers with
 * the presenter's lifecycle provider. It passes the list to the view through getSystemInfoSuccess,
 * showing the error first when the request fails.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.AboutUsModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class AboutUsPresenter extends BasePresenter<IAboutUsContract.Model, IAboutUsContract.View>
        implements IAboutUsContract.Presenter {

    @Override
    protected IAboutUsContract.Model createModel() {
        return new AboutUsModel();
    }

    @Override
    public void getSystemInfo() {
        // The model call takes no arguments, and applySchedulers is composed before subscribe, so
        // the observer sees the stream only as that helper shapes it. On success the response's
        // data list reaches the view unchanged.
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> entityBaseHttpResult) {
                        getView().getSystemInfoSuccess(true, entityBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().showError(errorMsg, last);
                        // Failure reports false with a null list, after the error is shown.
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }
}
