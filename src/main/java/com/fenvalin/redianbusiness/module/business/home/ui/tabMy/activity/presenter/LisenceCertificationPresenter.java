/*
 * Binds ILisenceCertificationContract's View and Model types to the shared BasePresenter;
 * createModel returns null, and the class declares no request methods of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ILisenceCertificationContract;

public class LisenceCertificationPresenter
        extends BasePresenter<ILisenceCertificationContract.Model, ILisenceCertificationContract.View>
        implements ILisenceCertificationContract.Presenter {

    @Override
    protected ILisenceCertificationContract.Model createModel() {
        return null;
    }
}
