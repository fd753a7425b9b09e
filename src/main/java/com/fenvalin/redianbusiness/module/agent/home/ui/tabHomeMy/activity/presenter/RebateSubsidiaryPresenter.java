/*
 * Presenter for the rebate detail screen that only supplies its model and declares no requests
 * beyond what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebateSubsidiaryContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.RebateSubsidiaryModel;

public class RebateSubsidiaryPresenter extends BasePresenter<IRebateSubsidiaryContract.Model, IRebateSubsidiaryContract.View> implements IRebateSubsidiaryContract.Presenter {

    @Override
    protected IRebateSubsidiaryContract.Model createModel() {
        // Returns a fresh RebateSubsidiaryModel as the contract's Model.
        return new RebateSubsidiaryModel();
    }
}
