/*
 * Declares the MVP roles for a receipt code. One path fetches ReceiptInfo for display, and the
 * other applies for a code and reports only a success flag. Neither presenter method takes
 * arguments.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ReceiptInfo;

import io.reactivex.Observable;

public interface IPaymentCodeContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<ReceiptInfo>> merchantReceiptCode();

        /**
         * Returns an untyped BaseHttpResult because the apply request carries no payload, which
         * matches the boolean-only view callback.
         */
        Observable<BaseHttpResult> applyReceiptCode();
    }

    interface View extends IView {

        void onMerchantReceiptCode(ReceiptInfo data);

        void applyReceiptCodeSuccess(boolean loadSuccess);
    }

    interface Presenter extends IPresenter<View> {

        void merchantReceiptCode();

        void applyReceiptCode();
    }

}
