/*
 * Defines the roles for coupon verification: looking up coupon details by typed code or by scanned
 * order number, then verifying a list of codes. The View gets a separate callback for each lookup,
 * and the verify callback carries a message string alongside the success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IVerifyDetailContract {

    interface Model extends IModel {
        /**
         * Both lookups return ShopCouponInfo: this one by a typed coupon code, the next by a
         * scanned order number.
         */
        Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDetailByInput(String couponCode);

        Observable<BaseHttpResult<ShopCouponInfo>> getVerifyDetailByScan(String orderNo);

        Observable<BaseHttpResult> verifyCouponCode(RequestBody body);
    }

    interface View extends IView {
        void getVerifyDetailByInputSuccess(boolean success, ShopCouponInfo data);

        void getVerifyDetailByScanSuccess(boolean success, ShopCouponInfo data);

        void verifyCouponCodeSuccess(boolean success, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getVerifyDetailByInput(String couponCode);

        void getVerifyDetailByScan(String orderNo);

        /**
         * Takes a list of codes so several can be verified in one call, while
         * Model.verifyCouponCode takes one RequestBody.
         */
        void verifyCouponCode(List<String> verifyCodeList);
    }
}
