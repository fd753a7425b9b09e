/*
 * Presenter for the business tab: each public method asks HomeBusinessModel for an Observable,
 * composes it with RxSchedulers.applySchedulers using this presenter's lifecycle provider, and
 * subscribes a MyBaseObserver that calls back into the view. No state is kept between calls, so
 * requests may overlap and their results arrive in whatever order the server answers. Failures
 * always reach the view through showError. For the subordinate list, the view first receives null
 * through its success callback.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeBusinessContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model.HomeBusinessModel;
import com.fenvalin.redianbusiness.module.entity.DevelopShopCount;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HomeBusinessPresenter extends BasePresenter<IHomeBusinessContract.Model, IHomeBusinessContract.View> implements IHomeBusinessContract.Presenter {

    @Override
    protected IHomeBusinessContract.Model createModel() {
        return new HomeBusinessModel();
    }

    @Override
    public void getShopNum() {
        // The data goes to getShopNumResult as received; on failure the view gets only the error.
        getModel().getShopNum()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<DevelopShopCount>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<DevelopShopCount> baseHttpResult) {
                        getView().getShopNumResult(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void getHomeSubInfo(String inviteCode, int page, String keyword) {
        getModel().getHomeSubInfo(inviteCode, page, keyword)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<HomeInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeInfo> baseHttpResult) {
                        getView().getHomeSubInfoSuccess(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWork) {
                        // getHomeSubInfoSuccess runs with null before showError, so that handler
                        // sees every request finish and must accept null.
                        getView().getHomeSubInfoSuccess(null);
                        getView().showError(msg, netWork);
                    }
                });
    }

    @Override
    public void checkPass(String accountId, BigDecimal offlineRate, BigDecimal inStoreRate, BigDecimal scanRate, int accountType) {
        // Example: accountId "5", three rates and accountType 1 give a map of five entries. The
        // rates go in as BigDecimal objects, and accountType is boxed to Integer before
        // RequestBodyUtils turns the map into the body. A null rate is stored as null, since
        // HashMap allows null values.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("offlineRate", offlineRate);
        map.put("inStoreRate", inStoreRate);
        map.put("scanRate", scanRate);
        // The keys match HomePagePresenter.checkPass, so a change to this request must be made in
        // both presenters.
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
        // A refusal sends three entries, accountId, failedReason and accountType, and includes no
        // rates.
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
