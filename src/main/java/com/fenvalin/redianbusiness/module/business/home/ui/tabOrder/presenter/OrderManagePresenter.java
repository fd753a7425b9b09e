/*
 * Binds the order-manage contract to the shared presenter base and supplies an OrderManageModel as
 * its model. It adds no request methods of its own, so all its behaviour comes from the base
 * class.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IOrderManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.OrderManageModel;

public class OrderManagePresenter extends BasePresenter<IOrderManageContract.Model, IOrderManageContract.View> implements IOrderManageContract.Presenter {
    @Override
    protected IOrderManageContract.Model createModel() {
        return new OrderManageModel();
    }
}
