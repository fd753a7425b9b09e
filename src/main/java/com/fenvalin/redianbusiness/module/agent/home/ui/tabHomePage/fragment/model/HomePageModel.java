/*
 * Model for the agent home page: it returns service Observables for the subordinate list, the
 * agent home info, a hot value for an account, upgrade progress info, and the same pass and refuse
 * calls that HomeBusinessModel has. It keeps no state. HomePagePresenter subscribes to each result
 * and routes it to the view.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean.ProxyProgressInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.entity.AgentHomeInfo;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HomePageModel extends BaseModel implements IHomePageContract.Model {

    @Override
    public Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page, int sortType, String keyword) {
        // Sort type and keyword pass through unchanged, so both home pages reach the same service
        // method with different fixed values. Keep both models in mind when changing that service
        // signature.
        return RetrofitUtils.getRetrofitService().getHomeSubordinateInfo(inviteCode, page, 10, sortType, keyword, "");
    }

    /**
     * 代理界面首页
     */
    @Override
    public Observable<BaseHttpResult<AgentHomeInfo>> getHomeInfo() {
        return RetrofitUtils.getRetrofitService().getHomeInfo();
    }

    @Override
    public Observable<BaseHttpResult<MyHotValue>> getMyHotValue(Integer accountId) {
        // accountId is passed straight to the service; a null value is not checked here.
        return RetrofitUtils.getRetrofitService().getHotValue(accountId);
    }

    /**
     * 代理商/服务商（升级）进度信息
     */
    @Override
    public Observable<BaseHttpResult<ProxyProgressInfo>> getProxyProgressInfo() {
        return RetrofitUtils.getRetrofitService().getProxyProgressInfo();
    }

    /**
     * The body is built by HomePagePresenter.checkPass from accountId, the three rates and
     * accountType.
     */
    @Override
    public Observable<BaseHttpResult> checkPass(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().checkPass(requestBody);
    }

    @Override
    public Observable<BaseHttpResult> checkRefuse(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().checkRefuse(requestBody);
    }
}
