/*
 * Presenter for the shop location screen; it only supplies a ShopLocationModel and declares no
 * request methods of its own beyond what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopLocationContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.model.ShopLocationModel;

public class ShopLocationPresenter extends BasePresenter<IShopLocationContract.Model,IShopLocationContract.View> implements IShopLocationContract.Presenter{


    @Override
    protected IShopLocationContract.Model createModel() {
        return new ShopLocationModel();
    }


}
