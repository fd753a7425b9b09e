/*
 * Binds IFoodSafeCertificationContract's View and Model types to the shared BasePresenter;
 * createModel returns null, and the class declares no request methods of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IFoodSafeCertificationContract;

public class FoodSafeCertificationPresenter
        extends BasePresenter<IFoodSafeCertificationContract.Model, IFoodSafeCertificationContract.View>
        implements IFoodSafeCertificationContract.Presenter {

    @Override
    protected IFoodSafeCertificationContract.Model createModel() {
        return null;
    }
}
