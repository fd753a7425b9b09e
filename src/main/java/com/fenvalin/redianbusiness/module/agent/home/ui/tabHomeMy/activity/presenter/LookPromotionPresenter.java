/*
 * Loads data for a promotion view: a page of sub-account home info by invite code, one account's
 * user info, and a ten-per-page PusherDevelopShop list. Each method sends its request through the
 * model, composes it with the lifecycle-bound scheduler transform, and passes the response data
 * straight to one view callback. Only getHomeSubInfo also notifies the view's data callback on
 * failure, by passing null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookPromotionContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.LookPromotionModel;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;
import com.fenvalin.redianbusiness.module.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看推广
 */

public class LookPromotionPresenter extends BasePresenter<ILookPromotionContract.Model, ILookPromotionContract.View> implements ILookPromotionContract.Presenter {

    @Override
    protected ILookPromotionContract.Model createModel() {
        return new LookPromotionModel();
    }

    @Override
    public void getHomeSubInfo(String inviteCode, int page) {
        // inviteCode and page go to the model as plain arguments, with no request body built here.
        getModel().getHomeSubInfo(inviteCode, page)
                .compose(RxSchedulers.<BaseHttpResult<HomeInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<HomeInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeInfo> result) {
                        getView().getHomeSubInfoSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // Null is sent before the error message, so a successful response with no
                        // data looks the same to this callback as a failure.
                        getView().getHomeSubInfoSuccess(null);
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getUserInfo(String accountId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        // accountType is fixed at 3 here, while changeRate in LookAtProxyPresenter fixes it at 2.
        map.put("accountType", 3);
        getModel().getUserInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<UserInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<UserInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> result) {
                        // User info is passed on with no null check.
                        getView().getUserInfoResult(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        getView().showError(Message, isNetError);
                    }
                });
    }

    @Override
    public void getBusinessList(String accountId, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // The caller's accountId is sent as pusherAccountId and pageNo as pageIndex; the page size
        // is fixed at 10, so callers cannot change it.
        map.put("pusherAccountId", accountId);
        map.put("pageIndex", pageNo);
        map.put("pageSize", 10);
        getModel().getBusinessList(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.<BaseHttpResult<PusherDevelopShop>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<PusherDevelopShop>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PusherDevelopShop> result) {
                        getView().getBusinessListResult(result.getData());
                    }

                    @Override
                    public void onFailure(String Message, boolean isNetError) {
                        // On failure only the error is shown; the list callback is not called.
                        getView().showError(Message, isNetError);
                    }
                });
    }
}
