package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICodeDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.CodeDetailModel;

/**
 * Only creates the model. No requests are made through this presenter.
 */
public class CodeDetailPresenter extends BasePresenter<ICodeDetailContract.Model, ICodeDetailContract.View> implements ICodeDetailContract.Presenter {
    @Override
    protected ICodeDetailContract.Model createModel() {
        return new CodeDetailModel();
    }
}
