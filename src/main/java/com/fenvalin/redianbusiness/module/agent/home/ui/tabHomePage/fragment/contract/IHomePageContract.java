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

/**
 * Agent home page contract: summary, sub-info, progress counts, hot value, and approving or
 * refusing applications.
 */
public interface IHomePageContract {

    interface View extends IView{

        void getHomeInfoSuccess(AgentHomeInfo homeInfo);

        /**
         * The View receives List<AgentInfo> while the Model returns HomeInfo, so the presenter
         * converts between them.
         */
        void getHomeSubInfoSuccess(List<AgentInfo> list);

        void getProxyProgressInfoSuccess(ProxyProgressInfo progressInfo);

        void checkPassSuccess();

        void checkRefuseSuccess();

        void getMyHotValueSuccess(MyHotValue value);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * level is a boxed Integer, unlike the int level elsewhere, so null can reach the Model
         * call.
         */
        void getMyHotValue(Integer level);

        void getHomeInfo();

        /**
         * Same call as in the business contract, with an extra level argument.
         */
        void getHomeSubInfo(String userId, int type, int level, String channelId);

        void getProxyProgressInfo();

        /**
         * Same signature as IHomeBusinessContract.checkPass. Keep the two in step if the request
         * changes.
         */
        void checkPass(String userId, BigDecimal agencyRatio, BigDecimal merchantRatio, BigDecimal memberRatio, int level);

        void checkRefuse(String userId, String refuseReason, int level);
    }

    interface Model extends IModel {

        Observable<BaseHttpResult<AgentHomeInfo>> getHomeInfo();

        Observable<BaseHttpResult<ProxyProgressInfo>> getProxyProgressInfo();

        Observable<BaseHttpResult<MyHotValue>> getMyHotValue(Integer level);

        Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String userId, int type, int level, String channelId);

        Observable<BaseHttpResult> checkPass(RequestBody requestBody);

        Observable<BaseHttpResult> checkRefuse(RequestBody requestBody);
    }

}
