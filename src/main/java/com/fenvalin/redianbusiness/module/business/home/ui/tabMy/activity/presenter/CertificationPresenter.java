/*
 * Binds ICertificationContract's View and Model types to the shared BasePresenter; createModel
 * returns null, and the class declares no requests of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ICertificationContract;

public class CertificationPresenter extends BasePresenter<ICertificationContract.Model, ICertificationContract.View>
        implements ICertificationContract.Presenter {

    @Override
    protected ICertificationContract.Model createModel() {
        return null;
    }
}
