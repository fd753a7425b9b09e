/*
 * Loads the details of one payment by id and shows them in the view. merchantReceiptDetail passes
 * the id straight to the model, composes the shared scheduler transformer bound to the lifecycle
 * provider, and subscribes with an observer built with true. Success forwards the Payment data
 * unchecked, and failure only shows the error.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentDetailsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.PaymentDetailsModel;
import com.fenvalin.redianbusiness.module.entity.Payment;

public class PaymentDetailsPresenter extends BasePresenter<IPaymentDetailsContract.Model, IPaymentDetailsContract.View>
        implements IPaymentDetailsContract.Presenter {
    @Override
    protected IPaymentDetailsContract.Model createModel() {
        return new PaymentDetailsModel();
    }

    @Override
    public void merchantReceiptDetail(String id) {
        // The id is forwarded as given; this method adds no null or empty check.
        getModel().merchantReceiptDetail(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Payment>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Payment> response) {
                        getView().onMerchantReceiptDetail(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // No onMerchantReceiptDetail call happens on failure, so the view's detail
                        // callback is reached only with a server response.
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
