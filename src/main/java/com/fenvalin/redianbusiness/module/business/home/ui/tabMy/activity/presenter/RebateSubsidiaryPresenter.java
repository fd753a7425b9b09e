/*
 * Supplies RebateSubsidiaryModel as the model behind IRebateSubsidiaryContract; the presenter
 * declares no request methods of its own beyond createModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IRebateSubsidiaryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.RebateSubsidiaryModel;

public class RebateSubsidiaryPresenter
        extends BasePresenter<IRebateSubsidiaryContract.Model, IRebateSubsidiaryContract.View>
        implements IRebateSubsidiaryContract.Presenter {

    @Override
    protected IRebateSubsidiaryContract.Model createModel() {
        return new RebateSubsidiaryModel();
    }
}
