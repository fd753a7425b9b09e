package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.RealNameResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Real-name authentication contract. It covers requesting and checking a phone verification code,
 * submitting the name, ID number and bank details, and updating the bank card.
 */
public interface IRealNameAuthContract {

    interface Model extends IModel {

        Observable<BaseHttpResult> checkVerify(RequestBody body);

        Observable<BaseHttpResult> getVerify(RequestBody body);

        Observable<BaseHttpResult<RealNameResult>> uploadAuth(RequestBody body);

        Observable<BaseHttpResult> updateAuth(RequestBody body);

    }

    interface View extends IView {

        void checkVerifyStatus(boolean isSuccess);

        void getVerifyStatus(boolean isSuccess);

        void uploadAuthSuccess(boolean isSuccess, RealNameResult result);

        void updateAuthSuccess(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * Each of these presenter calls has its own view callback carrying a success flag.
         */
        void checkVerify(String phone, String code);

        void getVerify(String phone);

        /**
         * accountType is sent as an int along with the text fields.
         */
        void uploadAuth(String realName, String bankCardNo, String bankName, String idNumber, String mobile, int accountType);

        void updateAuth(String bankCardNo, String bankName);
    }
}
