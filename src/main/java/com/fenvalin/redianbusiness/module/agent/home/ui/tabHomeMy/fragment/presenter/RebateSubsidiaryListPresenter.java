/*
 * Presenter tied to the rebate-subsidiary list contract that declares no requests of its own; its
 * createModel returns null instead of constructing a model.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IRebateSubsidiaryListContract;

public class RebateSubsidiaryListPresenter extends BasePresenter<IRebateSubsidiaryListContract.Model, IRebateSubsidiaryListContract.View> implements IRebateSubsidiaryListContract.Presenter {


    @Override
    protected IRebateSubsidiaryListContract.Model createModel() {
        return null;
    }


}
