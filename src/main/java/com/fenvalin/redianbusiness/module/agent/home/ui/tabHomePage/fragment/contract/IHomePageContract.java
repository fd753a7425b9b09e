/*
 * Defines the MVP interfaces for the agent home page: summary info, a sorted and searchable
 * sub-account list, proxy progress counts, a hot value for an account, and pass or refuse checks.
 * Each presenter call ends in the matching View callback. For some calls the presenter passes the
 * Model result on unchanged, such as ProxyProgressInfo and MyHotValue. For others it has to
 * reshape the result: getHomeSubInfo gets a HomeInfo from the Model but must hand the View a List
 * of AgentInfo. checkPass and checkRefuse take typed arguments but reach the Model as a
 * RequestBody, just as in the business contract.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean.ProxyProgressInfo;
import com.fenvalin.redianbusiness.module.entity.AgentHomeInfo;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

public interface IHomePageContract {

    interface View extends IView{

        void getHomeInfoSuccess(AgentHomeInfo homeInfo);

        /**
         * Receives only a list, while Model.getHomeSubInfo yields a HomeInfo, so the presenter
         * extracts the list before calling this.
         */
        void getHomeSubInfoSuccess(List<AgentInfo> list);

        void getProxyProgressInfoSuccess(ProxyProgressInfo progressInfo);

        void checkPassSuccess();

        void checkRefuseSuccess();

        void getMyHotValueSuccess(MyHotValue value);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * accountId is a boxed Integer, so null can reach the Model call.
         */
        void getMyHotValue(Integer accountId);

        void getHomeInfo();

        /**
         * Same call as in the business contract, with an extra sortType argument.
         */
        void getHomeSubInfo(String inviteCode, int page, int sortType, String keyword);

        void getProxyProgressInfo();

        void checkPass(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate, int accountType);

        void checkRefuse(String accountId, String failedReason, int accountType);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult<AgentHomeInfo>> getHomeInfo();

        Observable<BaseHttpResult<ProxyProgressInfo>> getProxyProgressInfo();

        Observable<BaseHttpResult<MyHotValue>> getMyHotValue(Integer accountId);

        /**
         * sortType travels to the Model between page and keyword, in the same position as in the
         * presenter method.
         */
        Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page, int sortType, String keyword);

        Observable<BaseHttpResult> checkPass(RequestBody requestBody);

        /**
         * Returns an untyped BaseHttpResult, so the view only learns of success through
         * checkRefuseSuccess and gets no payload.
         */
        Observable<BaseHttpResult> checkRefuse(RequestBody requestBody);
    }

}
