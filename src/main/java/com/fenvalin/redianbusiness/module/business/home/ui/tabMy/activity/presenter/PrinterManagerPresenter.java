/*
 * Binds IPrinterManagerContract's View and Model types to the shared BasePresenter; createModel
 * returns null, and the class declares no requests of its own.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IPrinterManagerContract;

public class PrinterManagerPresenter extends BasePresenter<IPrinterManagerContract.Model, IPrinterManagerContract.View>
        implements IPrinterManagerContract.Presenter {

    @Override
    protected IPrinterManagerContract.Model createModel() {
        return null;
    }
}
