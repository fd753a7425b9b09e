/*
 * Defines the MVP interfaces for the business tab. Each presenter call ends in a matching view
 * callback: getShopNum in getShopNumResult, getHomeSubInfo in getHomeSubInfoSuccess, and checkPass
 * and checkRefuse in their success callbacks. Model calls return Observables of BaseHttpResult.
 * The pass and refuse calls reach the Model as a RequestBody, so the presenter has to pack its
 * typed arguments itself.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.DevelopShopCount;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;

import okhttp3.RequestBody;

public interface IHomeBusinessContract {

    interface View extends IView{

        void getShopNumResult(DevelopShopCount shopCount);

        void getHomeSubInfoSuccess(HomeInfo homeInfo);

        void checkPassSuccess();

        void checkRefuseSuccess();

    }

    interface Presenter extends IPresenter<View> {

        void getShopNum();

        /**
         * Unlike the home page contract, this call takes no sortType argument.
         */
        void getHomeSubInfo(String inviteCode, int page, String keyword);

        /**
         * Three rates and an account type are all packed into the single RequestBody that
         * Model.checkPass receives.
         */
        void checkPass(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate, int accountType);

        void checkRefuse(String accountId, String failedReason, int accountType);

    }

    interface Model extends IModel {

        Observable<BaseHttpResult<DevelopShopCount>> getShopNum();

        Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page, String keyword);

        Observable<BaseHttpResult> checkPass(RequestBody requestBody);

        Observable<BaseHttpResult> checkRefuse(RequestBody requestBody);

    }

}
