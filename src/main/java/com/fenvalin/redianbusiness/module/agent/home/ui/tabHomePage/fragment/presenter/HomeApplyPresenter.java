/*
 * Presenter for the apply screen; it only supplies a new HomeApplyModel through createModel and
 * defines no requests, because that model declares none of its own.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model.HomeApplyModel;

public class HomeApplyPresenter extends BasePresenter<IHomeApplyContract.Model, IHomeApplyContract.View> implements IHomeApplyContract.Presenter {

    @Override
    protected IHomeApplyContract.Model createModel() {
        return new HomeApplyModel();
    }
}
