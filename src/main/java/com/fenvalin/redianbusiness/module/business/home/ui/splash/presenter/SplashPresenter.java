/*
 * Wires the splash Presenter to its contract's Model and View types and supplies its Model.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.splash.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.contract.ISplashContract;
import com.fenvalin.redianbusiness.module.business.home.ui.splash.model.SplashModel;

public class SplashPresenter extends BasePresenter<ISplashContract.Model, ISplashContract.View>
        implements ISplashContract.Presenter {

    /**
     * Returns a new SplashModel on every call, typed as the contract Model rather than the
     * concrete class.
     */
    @Override
    protected ISplashContract.Model createModel() {
        return new SplashModel();
    }
}
