package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;
import com.fenvalin.redianbusiness.module.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Loads a user's summary, profile and shop list for the promotion view.
 */
public interface ILookPromotionContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page);

        Observable<BaseHttpResult<UserInfo>> getUserInfo(RequestBody requestBody);

        Observable<BaseHttpResult<PusherDevelopShop>> getBusinessList(RequestBody requestBody);
    }

    interface View extends IView {
        void getHomeSubInfoSuccess(HomeInfo info);

        void getUserInfoResult(UserInfo userInfo);

        void getBusinessListResult(PusherDevelopShop info);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * inviteCode and page go to the model as plain arguments. The other two calls wrap theirs
         * into a RequestBody.
         */
        void getHomeSubInfo(String inviteCode, int page);

        void getUserInfo(String userId);

        /**
         * pageNo is an int and is sent alongside accountId in the request body.
         */
        void getBusinessList(String accountId, int pageNo);
    }
}
