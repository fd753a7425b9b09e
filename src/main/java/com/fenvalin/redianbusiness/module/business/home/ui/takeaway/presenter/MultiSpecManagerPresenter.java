/*
 * Connects the multi-spec manager view to the shared presenter base; it defines no requests, and
 * createModel returns null instead of a model.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMultiSpecManagerContract;

public class MultiSpecManagerPresenter extends BasePresenter<IMultiSpecManagerContract.Model, IMultiSpecManagerContract.View> implements IMultiSpecManagerContract.Presenter {
    @Override
    protected IMultiSpecManagerContract.Model createModel() {
        return null;
    }
}
