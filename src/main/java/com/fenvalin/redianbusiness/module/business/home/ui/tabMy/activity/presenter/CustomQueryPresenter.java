/*
 * Binds ICustomQueryContract's View and Model types to the shared BasePresenter; createModel
 * returns null, and the class declares no requests of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ICustomQueryContract;

public class CustomQueryPresenter extends BasePresenter<ICustomQueryContract.Model, ICustomQueryContract.View>
        implements ICustomQueryContract.Presenter {

    @Override
    protected ICustomQueryContract.Model createModel() {
        return null;
    }
}
