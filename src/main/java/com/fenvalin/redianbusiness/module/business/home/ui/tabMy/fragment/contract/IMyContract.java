/*
 * Declares the three MVP roles as nested interfaces. The presenter takes plain arguments such as
 * an int status, a business id or a short code. The model returns each request as an RxJava
 * Observable of BaseHttpResult. The view gets one callback per request, and several of those
 * callbacks carry a boolean status flag next to the payload.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.BindPayCode;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MiniCode;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Links the model, view and presenter for the merchant's My tab: business status, merchant info,
 * rebates, the shop's mini-program code and binding a payment code.
 */
public interface IMyContract {

    interface Model extends IModel {
        /**
         * Takes a prebuilt RequestBody, while the matching presenter method takes only an int
         * status.
         */
        Observable<BaseHttpResult> modifyBusinessStatus(RequestBody params);

        Observable<BaseHttpResult<MerchantInfo>> getMerchantInfo();

        Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet();

        /**
         * Model and presenter take the same four strings; the view learns of completion only
         * through pushSuccess, which carries no flag or payload.
         */
        Observable<BaseHttpResult> push(String logo, String businessName, String phone, String address);

        Observable<BaseHttpResult<MiniCode>> getMiniCode(RequestBody params);

        /**
         * The view has no callback named after this request; getScanResult is its only method that
         * takes a BindPayCode.
         */
        Observable<BaseHttpResult<BindPayCode>> bindPayCode(String shortCode);
    }

    interface View extends IView {
        void modifyBusinessStatusSuccess(boolean status);

        void getMerchantInfoSuccess(boolean status, MerchantInfo merchantInfo);

        void onRebateMsgGet(RebateSubsidiary rebateSubsidiary);

        void getMiniCodeSuccess(boolean status, MiniCode miniCode);

        void getScanResult(BindPayCode code);

        void pushSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void modifyBusinessStatus(int businessStatus);

        void getMerchantInfo();

        void rebateMsgGet();

        void push(String logo, String businessName, String phone, String address);

        void getMiniCode(String businessId);

        void bindPayCode(String shortCode);
    }
}
