/*
 * Adds no presenter behaviour of its own to the base class and supplies no model.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAddAttributeContract;

public class AddAttributePresenter extends BasePresenter<IAddAttributeContract.Model, IAddAttributeContract.View> implements IAddAttributeContract.Presenter {

    @Override
    protected IAddAttributeContract.Model createModel() {
        // Returning null leaves this presenter without a model; any request method added here
        // needs a real model created first.
        return null;
    }

}
