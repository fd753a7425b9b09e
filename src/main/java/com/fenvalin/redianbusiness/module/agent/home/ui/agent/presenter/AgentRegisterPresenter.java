/*
 * Presenter for the agent registration screen: it creates an AgentRegisterModel, fetches the
 * system info when asked, and hands the list back to the view. Threading and lifecycle binding
 * come from RxSchedulers, using the presenter's lifecycle provider.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IAgentRegisterContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.AgentRegisterModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class AgentRegisterPresenter extends BasePresenter<IAgentRegisterContract.Model, IAgentRegisterContract.View> implements IAgentRegisterContract.Presenter {

    @Override
    protected IAgentRegisterContract.Model createModel() {
        return new AgentRegisterModel();
    }

    @Override
    public void getSystemInfo() {
        // The model's Observable is cold, so nothing is sent until subscribe runs at the end of
        // this chain.
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> data) {
                        // The list from the response is passed to the view as is, with no null
                        // check here.
                        getView().getSystemInfoSuccess(true, data.getData());
                    }

                    // The failure path reports twice: showError carries the message and network
                    // flag, while getSystemInfoSuccess only signals the failure.
                    @Override
                    public void onFailure(String msg, boolean isNetWorkError) {
                        // On failure the view receives false with a null list.
                        getView().showError(msg, isNetWorkError);
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }

}
