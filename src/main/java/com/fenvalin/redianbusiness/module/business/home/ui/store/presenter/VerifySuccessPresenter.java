/*
 * A presenter with no requests of its own. It only supplies a VerifySuccessModel through
 * createModel, so the verify-success screen gets the plain BasePresenter setup and nothing more.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IVerifySuccessContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.VerifySuccessModel;

public class VerifySuccessPresenter extends BasePresenter<IVerifySuccessContract.Model,IVerifySuccessContract.View>
    implements IVerifySuccessContract.Presenter{
    @Override
    protected IVerifySuccessContract.Model createModel() {
        return new VerifySuccessModel();
    }
}
