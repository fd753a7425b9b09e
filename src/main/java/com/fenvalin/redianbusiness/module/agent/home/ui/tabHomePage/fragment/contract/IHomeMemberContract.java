/*
 * Defines the MVP interfaces for the member tab, where the presenter loads authentication info,
 * binding info and a paged, keyword-filtered bind list. Each Model result comes back to the
 * matching View callback. getAuthInfo takes no arguments on the presenter but a RequestBody on the
 * Model, so the presenter builds the request itself.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.BindInfo;
import com.fenvalin.redianbusiness.module.entity.BindList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IHomeMemberContract {

    interface View extends IView{

        /**
         * Carries a success flag as well as the entity, so the view can react to a failed lookup
         * through this same method.
         */
        void getAuthInfoSuccess(boolean isSuccess, Authentication authentication);

        void getBindInfoSuccess(BindInfo bindInfo);

        void getBindListSuccess(BindList bindList);

    }

    interface Presenter extends IPresenter<View> {

        void getAuthInfo();

        void getBindInfo();

        void getBindList(String keyword, int page);

    }

    interface Model extends IModel {

        Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody requestBody);

        //获取绑定人信息
        Observable<BaseHttpResult<BindInfo>> getBindInfo();

        /**
         * Takes keyword before page, which is the reverse of the order used by getHomeSubInfo in
         * the other contracts.
         */
        Observable<BaseHttpResult<BindList>> getBindList(String keyword, int page);
    }

}
