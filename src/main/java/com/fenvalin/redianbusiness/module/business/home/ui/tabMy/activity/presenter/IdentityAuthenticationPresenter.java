/*
 * Binds IIdentityAuthenticationContract's View and Model types to the shared BasePresenter;
 * createModel returns null, and the class declares no request methods of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IIdentityAuthenticationContract;

public class IdentityAuthenticationPresenter
        extends BasePresenter<IIdentityAuthenticationContract.Model, IIdentityAuthenticationContract.View>
        implements IIdentityAuthenticationContract.Presenter {

    @Override
    protected IIdentityAuthenticationContract.Model createModel() {
        return null;
    }
}
