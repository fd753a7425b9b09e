/*
 * Presenter for the invite-binding contract; its only work is creating a new InViteBindModel in
 * createModel, since the contract adds no presenter methods.
 */
package com.fenvalin.redianbusiness.module.agent.login.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.login.contract.IInViteBindContract;
import com.fenvalin.redianbusiness.module.agent.login.model.InViteBindModel;

public class InViteBindPresenter extends BasePresenter<IInViteBindContract.Model, IInViteBindContract.View> implements IInViteBindContract.Presenter {
    @Override
    protected IInViteBindContract.Model createModel() {
        return new InViteBindModel();
    }
}
