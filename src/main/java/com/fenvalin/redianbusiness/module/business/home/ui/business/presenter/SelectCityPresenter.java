/*
 * Binds SelectCityModel as the model through createModel. The presenter adds no requests beyond
 * what BasePresenter provides.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCityContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SelectCityModel;

public class SelectCityPresenter extends BasePresenter<ISelectCityContract.Model, ISelectCityContract.View> implements ISelectCityContract.Presenter {
    @Override
    protected ISelectCityContract.Model createModel() {
        return new SelectCityModel();
    }
}
