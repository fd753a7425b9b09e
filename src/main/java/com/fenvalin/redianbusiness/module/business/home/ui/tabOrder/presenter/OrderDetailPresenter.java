/*
 * Binds the order-detail contract's model and view types to the shared presenter base, the same
 * base the other presenters use for view, model and lifecycle access.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IOrderDetailContract;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailContract.Model,IOrderDetailContract.View> implements IOrderDetailContract.Presenter {
    @Override
    protected IOrderDetailContract.Model createModel() {
        return null;
    }

    @Override
    public void fetchData() {

    }
}
