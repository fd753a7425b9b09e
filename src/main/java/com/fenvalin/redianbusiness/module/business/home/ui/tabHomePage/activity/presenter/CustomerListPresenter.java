/*
 * Loads one page of customers for a given invite code and reports the result to the view as a
 * Customer value. The model's stream is composed with the shared scheduler transformer bound to
 * the lifecycle provider and then subscribed. On success the view gets true with the data; on
 * failure it gets the error shown, followed by false with null.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ICustomerListContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.CustomerListModel;
import com.fenvalin.redianbusiness.module.entity.Customer;

/**
 * Unlike the presenters that build a body map, this one passes the invite code and paging values
 * to the model as plain arguments.
 */
public class CustomerListPresenter extends BasePresenter<ICustomerListContract.Model, ICustomerListContract.View>
        implements ICustomerListContract.Presenter {
    @Override
    protected ICustomerListContract.Model createModel() {
        return new CustomerListModel();
    }

    @Override
    public void merchantInfoCustomerMsg(String inviteCode, int pageNum, int pageSize) {
        // inviteCode, pageNum and pageSize are forwarded unchecked; this method adds no null or
        // range checks of its own.
        getModel().merchantInfoCustomerMsg(inviteCode, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Customer>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Customer> response) {
                        // Success always passes true, even when getData returns null.
                        getView().onMerchantInfoCustomerMsg(true,response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                        // Null data is paired only with false, and it is sent after showError, so
                        // the view sees the error before the failed result.
                        getView().onMerchantInfoCustomerMsg(false,null);
                    }
                });
    }
}
