/*
 * Presenter for the rebate-subsidiary list contract. It declares no requests of its own, and its
 * createModel returns null, so nothing here calls getModel().
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IRebateSubsidiaryListContract;

public class RebateSubsidiaryListPresenter extends BasePresenter<IRebateSubsidiaryListContract.Model, IRebateSubsidiaryListContract.View> implements IRebateSubsidiaryListContract.Presenter {

    @Override
    protected IRebateSubsidiaryListContract.Model createModel() {
        return null;
    }
}
