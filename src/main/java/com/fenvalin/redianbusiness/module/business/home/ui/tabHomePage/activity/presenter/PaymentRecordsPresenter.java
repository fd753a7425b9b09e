/*
 * Loads one page of payment records between a start and an end value and hands the list to the
 * view. The four arguments go to the model as plain parameters rather than as a body map. The
 * stream is composed with the shared scheduler transformer and the lifecycle provider, and both
 * success and failure end in onMerchantReceiptList with a flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentRecordsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.PaymentRecordsModel;
import com.fenvalin.redianbusiness.module.entity.Payment;

import java.util.List;

public class PaymentRecordsPresenter extends BasePresenter<IPaymentRecordsContract.Model, IPaymentRecordsContract.View>
        implements IPaymentRecordsContract.Presenter {
    @Override
    protected IPaymentRecordsContract.Model createModel() {
        return new PaymentRecordsModel();
    }

    @Override
    public void merchantReceiptList(String start, String end, int pageNum, int pageSize) {
        // start and end are strings passed through unchanged; neither their format nor their order
        // is checked here.
        getModel().merchantReceiptList(start, end, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<Payment>>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<Payment>> response) {
                        // Success passes true with the list as received, with no null check.
                        getView().onMerchantReceiptList(true,response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                        // Failure passes false with a null list, after the error is shown.
                        getView().onMerchantReceiptList(false,null);
                    }
                });
    }
}
