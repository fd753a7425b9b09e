/*
 * Splash-screen presenter that ties the splash contract's model and view types to the framework's
 * generic base presenter.
 */
package com.fenvalin.redianbusiness.module.agent.splash.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.agent.splash.contract.ISplashContract;

public class SplashPresenter extends BasePresenter<ISplashContract.Model, ISplashContract.View> implements ISplashContract.Presenter {

    @Override
    protected ISplashContract.Model createModel() {
        return null;
    }
}
