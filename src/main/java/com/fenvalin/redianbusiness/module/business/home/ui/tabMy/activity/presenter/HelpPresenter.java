/*
 * Fetches the system info list for the help view. getSystemInfo asks HelpModel for SystemResult
 * items on the shared RxSchedulers bound to the presenter's lifecycle. It passes them to the view
 * with true, or shows the error when the request fails.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IHelpContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.HelpModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class HelpPresenter extends BasePresenter<IHelpContract.Model, IHelpContract.View>
        implements IHelpContract.Presenter {

    @Override
    protected IHelpContract.Model createModel() {
        return new HelpModel();
    }

    @Override
    public void getSystemInfo() {
        // The model call takes no arguments, and the response's data list reaches
        // getSystemInfoSuccess untouched, with no check in between.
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
                        // Failure reports false with a null list, sent after the error.
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }

}
