/*
 * Presenter for the agent home page: it drives HomePageModel's subordinate list, home info, hot
 * value, upgrade progress, pass and refuse requests. Each is composed with
 * RxSchedulers.applySchedulers and this presenter's lifecycle provider before a MyBaseObserver is
 * subscribed. Results go to the view's callbacks, but the checks made before forwarding differ by
 * method, so read each onSuccess before changing a callback's contract. On failure, the list and
 * home-info requests send null to the view, while hot value and progress only show the error. Pass
 * and refuse build the same request bodies as HomeBusinessPresenter.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.bean.ProxyProgressInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model.HomePageModel;
import com.fenvalin.redianbusiness.module.entity.AgentHomeInfo;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HomePagePresenter extends BasePresenter<IHomePageContract.Model, IHomePageContract.View> implements IHomePageContract.Presenter {

    @Override
    protected IHomePageContract.Model createModel() {
        // Each call creates a fresh HomePageModel; the model holds no fields, so every instance
        // behaves the same.
        return new HomePageModel();
    }

    @Override
    public void getHomeSubInfo(String inviteCode, int page, int sortType, String keyword) {
        getModel().getHomeSubInfo(inviteCode, page, sortType, keyword)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<HomeInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeInfo> baseHttpResult) {
                        // Only the list field of HomeInfo reaches the view here, whereas
                        // HomeBusinessPresenter forwards the whole HomeInfo object.
                        getView().getHomeSubInfoSuccess(baseHttpResult.getData().list);
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        // Null reaches getHomeSubInfoSuccess before the error, so the view handler
                        // must accept a null list.
                        getView().getHomeSubInfoSuccess(null);
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getHomeInfo() {
        getModel().getHomeInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AgentHomeInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AgentHomeInfo> baseHttpResult) {
                        getView().getHomeInfoSuccess(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        // This follows the same pattern as the list: the view gets null home info,
                        // then the error message.
                        getView().getHomeInfoSuccess(null);
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getMyHotValue(Integer accountId) {
        getModel().getMyHotValue(accountId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MyHotValue>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyHotValue> baseHttpResult) {
                        // super.onSuccess runs first here and in getProxyProgressInfo. The other
                        // handlers in these presenters override onSuccess without calling it.
                        super.onSuccess(baseHttpResult);
                        // This method only calls back to the view when isSuccessFul() is true and
                        // data is present. For example, a successful response that carries no data
                        // ends with no view callback from this method.
                        if (baseHttpResult.isSuccessFul() && baseHttpResult.getData() != null) {
                            getView().getMyHotValueSuccess(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getProxyProgressInfo() {
        getModel().getProxyProgressInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ProxyProgressInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProxyProgressInfo> baseHttpResult) {
                        super.onSuccess(baseHttpResult);
                        // Unlike the hot value, only non-null data is checked here, not
                        // isSuccessFul(); a null payload produces no view callback from this
                        // method.
                        if (baseHttpResult.getData() != null) {
                            getView().getProxyProgressInfoSuccess(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void checkPass(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate, int accountType) {
        // These are the same five entries as HomeBusinessPresenter.checkPass: accountId, the three
        // BigDecimal rates, and accountType boxed to Integer. Keep the keys in step across both
        // presenters.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("offlineRate", offlineRate);
        map.put("inStoreRate", inStoreRate);
        map.put("scanRate", scanRate);
        map.put("accountType", accountType);
        getModel().checkPass(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().checkPassSuccess();
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void checkRefuse(String accountId, String failedReason, int accountType) {
        // A refusal carries failedReason in place of the rates, and its three keys match
        // HomeBusinessPresenter.checkRefuse.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("failedReason", failedReason);
        map.put("accountType", accountType);
        getModel().checkRefuse(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().checkRefuseSuccess();
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().showError(msg, netWork);
                    }
                });
    }
}
