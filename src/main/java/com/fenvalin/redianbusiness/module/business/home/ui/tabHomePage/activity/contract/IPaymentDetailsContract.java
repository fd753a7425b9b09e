/*
 * Declares the MVP roles for loading one Payment by receipt id. The presenter and model take the
 * same String id, the model wraps the Payment in an Observable of BaseHttpResult, and the view
 * receives the Payment with no success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Payment;

import io.reactivex.Observable;

public interface IPaymentDetailsContract {


    interface Model extends IModel {

        Observable<BaseHttpResult<Payment>> merchantReceiptDetail(String receiptId);
    }

    interface View extends IView {
        void onMerchantReceiptDetail(Payment payment);
    }

    interface Presenter extends IPresenter<View> {
        void merchantReceiptDetail(String receiptId);

    }
}
