/*
 * Presenter for the wait-for-confirm contract. It adds no methods to BasePresenter, and
 * createModel supplies null as its model.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWaitForConfirmOrderContract;

public class WaitForConfirmOrderPresenter extends BasePresenter<IWaitForConfirmOrderContract.Model, IWaitForConfirmOrderContract.View>
        implements IWaitForConfirmOrderContract.Presenter {

    @Override
    protected IWaitForConfirmOrderContract.Model createModel() {
        return null;
    }
}
