/*
 * Presenter for the edit-service-content screen that adds no behaviour of its own; it only
 * supplies an EditServiceContentModel, which itself makes no requests, to BasePresenter.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IEditServiceContentContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.EditServiceContentModel;

public class EditServiceContentPresenter extends BasePresenter<IEditServiceContentContract.Model, IEditServiceContentContract.View> implements IEditServiceContentContract.Presenter {
    @Override
    protected IEditServiceContentContract.Model createModel() {
        return new EditServiceContentModel();
    }
}
