/*
 * Binds ShopQualApplyModel as the model through createModel. The presenter issues no requests of
 * its own beyond what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopQualApplyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.ShopQualApplyModel;

public class ShopQualApplyPresenter extends BasePresenter<IShopQualApplyContract.Model, IShopQualApplyContract.View> implements IShopQualApplyContract.Presenter {
    @Override
    protected IShopQualApplyContract.Model createModel() {
        return new ShopQualApplyModel();
    }
}
