/*
 * Loads the merchant's receipt code and lets the merchant apply for one. merchantReceiptCode
 * forwards the ReceiptInfo from the model to the view on success, and applyReceiptCode reports a
 * true or false outcome. Both compose the shared scheduler transformer with the lifecycle provider
 * and build their observers with true as the second argument. The two calls share no state, and
 * nothing here reloads the code after an application succeeds.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentCodeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.PaymentCodeModel;
import com.fenvalin.redianbusiness.module.entity.ReceiptInfo;

public class PaymentCodePresenter extends BasePresenter<IPaymentCodeContract.Model, IPaymentCodeContract.View>
        implements IPaymentCodeContract.Presenter {
    @Override
    protected IPaymentCodeContract.Model createModel() {
        return new PaymentCodeModel();
    }

    @Override
    public void merchantReceiptCode() {
        getModel().merchantReceiptCode()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ReceiptInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ReceiptInfo> response) {
                        // The data is forwarded unchecked, and a failure produces no
                        // onMerchantReceiptCode call, so this callback only ever carries a server
                        // response.
                        getView().onMerchantReceiptCode(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                    }
                });
    }

    @Override
    public void applyReceiptCode() {
        getModel().applyReceiptCode()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        getView().applyReceiptCodeSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // The false outcome is sent before the error is shown, which is the
                        // reverse of the order used in the list presenters such as
                        // AccountDetailsPresenter.
                        getView().applyReceiptCodeSuccess(false);
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
