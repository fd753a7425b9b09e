/*
 * Defines the home tab's MVP contract. Each of the presenter's five requests maps to one model
 * call, which returns an RxJava Observable of a BaseHttpResult. Each outcome comes back through a
 * matching View callback. A new request therefore needs a method in all three nested interfaces.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHome.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

import io.reactivex.Observable;

public interface IHomeContract {
    interface View extends IView {
         /**
          * Receives null when the auth request fails, so implementations must accept a missing
          * AuthInfo.
          */
         void AuthStatus(AuthInfo authInfo);

        void getAppVersionSuccess(boolean success, AppVersionInfo appVersion);

        void bindDeviceSuccess(boolean success);

        void getOrderSuccess(ScanOrder order);

        void getMenuListResult(SalesclerkAuthorityMenu authorityMenu);
    }

    interface Presenter extends IPresenter<IHomeContract.View> {
        void getAuthInfo();
        void getAppVersion(int clientUserType , int systemType);
        void bindDevice(String deviceId, String authCode);
        /**
         * The date is nullable, and the presenter may rewrite both type and date before they reach
         * the model.
         */
        void getScanOrder(int pageNum, int type, Long date);
        void getMenuList(String code);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<AuthInfo>> getAuthStatus();
        Observable<BaseHttpResult<AppVersionInfo>> getAppVersion(int clientUserType , int systemType);
        /**
         * Carries no payload type, because callers only learn whether the binding succeeded.
         */
        Observable<BaseHttpResult> bindDevice(String deviceId, String authCode);
        Observable<BaseHttpResult<ScanOrder>> getScanOrder(int pageNum, int type, Long date);
        Observable<BaseHttpResult<SalesclerkAuthorityMenu>> getMenuListResult(String code);
    }
}
