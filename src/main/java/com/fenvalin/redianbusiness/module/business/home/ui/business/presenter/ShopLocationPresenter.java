/*
 * Binds ShopLocationModel as the model through createModel. The presenter adds no requests beyond
 * what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopLocationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.ShopLocationModel;

public class ShopLocationPresenter extends BasePresenter<IShopLocationContract.Model, IShopLocationContract.View> implements IShopLocationContract.Presenter {
    @Override
    protected IShopLocationContract.Model createModel() {
        return new ShopLocationModel();
    }
}
