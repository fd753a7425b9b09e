/*
 * Binds SelectShopTypeModel as the model through createModel. The presenter issues no requests of
 * its own beyond what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectShopTypeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SelectShopTypeModel;

public class SelectShopTypePresenter extends BasePresenter<ISelectShopTypeContract.Model, ISelectShopTypeContract.View> implements ISelectShopTypeContract.Presenter {
    @Override
    protected ISelectShopTypeContract.Model createModel() {
        return new SelectShopTypeModel();
    }
}
